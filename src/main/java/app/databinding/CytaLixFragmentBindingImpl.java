/*
 * Finds and holds the menu picker layout's views. mapBindings places the six ids of viewIds at
 * slots 1 to 6 and the root at slot 0, and the private constructor casts those slots into the
 * superclass fields. The layout has no variables, so only dirtyFlags changes: invalidateAll sets
 * it to 1, executeBindings resets it to 0 and hasPendingBindings tests it, each under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualafen.pelteria.R;

public class CytaLixFragmentBindingImpl extends CytaLixFragmentBinding {

  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.tbCytaLix, 1);
    viewIds.put(R.id.rvDates, 2);
    viewIds.put(R.id.rvAccounts, 3);
    viewIds.put(R.id.flFindPelteria, 4);
    viewIds.put(R.id.flDone, 5);
    viewIds.put(R.id.btDone, 6);
  }

  private final ConstraintLayout rootLayout;

  /**
   * The initial value -1 is nonzero, so a fresh binding reports pending bindings until its first
   * executeBindings.
   */
  private long dirtyFlags = -1;

  public CytaLixFragmentBindingImpl(DataBindingComponent component, View root) {
    // Seven slots: the six mapped ids plus the root at index 0.
    this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields are registered and so no change can request a
    // rebind.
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

  /**
   * Once the fields are set, the ConstraintLayout root at slot 0 has its tag cleared. setRootTag
   * then ties this binding to it, and invalidateAll schedules the first rebind.
   */
  private CytaLixFragmentBindingImpl(DataBindingComponent component, View root, Object[] indices) {
    // Arguments follow the superclass parameter order, so each one is read from its viewIds slot.
    // For example, btDone is slot 6 and tbCytaLix is slot 1.
    super(component, root, 0, (Button) indices[6],
            (FrameLayout) indices[5],
            (FrameLayout) indices[4],
            (RecyclerView) indices[3],
            (RecyclerView) indices[2],
            (Toolbar) indices[1]
    );
    this.rootLayout = (ConstraintLayout) indices[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
