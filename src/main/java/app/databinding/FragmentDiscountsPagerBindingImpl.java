/*
 * Concrete binding for the discounts pager layout that finds its views once, at construction, and
 * tracks whether a rebind is pending. The layout binds no variables, so onFieldChange reports no
 * change and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualafen.pelteria.R;

public class FragmentDiscountsPagerBindingImpl extends FragmentDiscountsPagerBinding {
  private static final SparseIntArray sViewsWithIds;
  private long dirtyFlags = -1L;

  static {
    // Maps each child view id to its slot in the array returned by mapBindings; slot 0 is the
    // root, so the tab layout takes 1 and the pager 2.
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.tlDiscounts, 1);
    sViewsWithIds.put(R.id.vpDiscounts, 2);
  }

  public FragmentDiscountsPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 3 is the array size: the root plus the two mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentDiscountsPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers set in the static block; changing one without the other
    // puts a view in the wrong field or throws ClassCastException.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TabLayout) bindings[1], (ViewPager2) bindings[2]);
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // Sets the dirty flag and requests a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
    this.invalidateAll();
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
      this.dirtyFlags = 0L;
    }

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }
}
