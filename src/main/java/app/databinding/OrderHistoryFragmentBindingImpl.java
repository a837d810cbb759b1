/*
 * Finds and holds the order history layout's views. mapBindings stores the header, list and empty
 * state at slots 1 to 3 and the root at slot 0. The root is the swipe-refresh container itself, so
 * there is no separate root field, and the superclass swipeRefresh field is the root. dirtyFlags
 * is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings, each under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.commonui.view.widget.EmptyContentLayout;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.view.DefaultSwipeRefreshLayout;

public class OrderHistoryFragmentBindingImpl extends OrderHistoryFragmentBinding {

  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.tvHeader, 1);
    viewIds.put(R.id.rvOrders, 2);
    // The emptyState field is filled from the view with id vEmptyState, so its name differs from
    // its id.
    viewIds.put(R.id.vEmptyState, 3);
  }

  private long dirtyFlags = -1;

  public OrderHistoryFragmentBindingImpl(DataBindingComponent component, View root) {
    // Four slots: three mapped ids plus the root at index 0.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private OrderHistoryFragmentBindingImpl(DataBindingComponent component, View root, Object[] indices) {
    // swipeRefresh takes slot 0 because the refresh layout is the top view of the layout, so it
    // needs no viewIds entry.
    super(component, root, 0, (RecyclerView) indices[2],
            (TextView) indices[1],
            (EmptyContentLayout) indices[3],
            (DefaultSwipeRefreshLayout) indices[0]
    );
    // The root's tag is cleared through the swipeRefresh field, because that field is the root.
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
