/*
 * Finds and holds the two child views of the home navigation layout. mapBindings puts the root at
 * slot 0 and the two ids of viewIds at slots 1 and 2, and the private constructor casts them into
 * the superclass fields. dirtyFlags is the only changing state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualafen.pelteria.R;

public class HomeNavigationActivityBindingImpl extends HomeNavigationActivityBinding {

  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.flFragmentContainer, 1);
    viewIds.put(R.id.navBottom, 2);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public HomeNavigationActivityBindingImpl(DataBindingComponent component, View root) {
    // The size 3 covers the root plus flFragmentContainer at slot 1 and navBottom at slot 2.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ignores every variable and always returns true.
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

  private HomeNavigationActivityBindingImpl(DataBindingComponent component, View root, Object[] indices) {
    super(component, root, 0, (FrameLayout) indices[1],
            (BottomNavigationView) indices[2]
    );
    // The ConstraintLayout root comes from slot 0; it has no id entry in viewIds.
    this.rootLayout = (ConstraintLayout) indices[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and schedules a rebind, which only clears the flag again.
    invalidateAll();
  }
}
