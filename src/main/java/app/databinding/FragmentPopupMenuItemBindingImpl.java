/*
 * Binds the popup menu item layout. The static table gives twelve ids slots 1 to 12, and
 * mapBindings fills a 13-slot array from the inflated tree with the outer ConstraintLayout at slot
 * 0. The private constructor then casts each slot into the matching inherited field. There are no
 * variables or observables, so executeBindings only clears the dirty-flag word that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualafen.pelteria.R;

public class FragmentPopupMenuItemBindingImpl extends FragmentPopupMenuItemBinding {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  /**
   * Holds slot 0, the outer ConstraintLayout. It is kept apart from the inherited public
   * rootLayout, which holds the rlRoot RelativeLayout from slot 10.
   */
  private final ConstraintLayout rootLayout3;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tbPopupMenuItem, 1);
    sViewsWithIds.put(R.id.rvMenuItemDetails, 2);
    sViewsWithIds.put(R.id.plQuantityTop, 3);
    sViewsWithIds.put(R.id.bgQuantity, 4);
    sViewsWithIds.put(R.id.ibDecrement, 5);
    sViewsWithIds.put(R.id.tvQuantity, 6);
    sViewsWithIds.put(R.id.ibIncrement, 7);
    sViewsWithIds.put(R.id.tvTemporarilyUnavailable, 8);
    sViewsWithIds.put(R.id.flCartAction, 9);
    sViewsWithIds.put(R.id.rlRoot, 10);
    sViewsWithIds.put(R.id.tvMain, 11);
    sViewsWithIds.put(R.id.tvDetail, 12);
  }

  public FragmentPopupMenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 is the root slot plus the twelve ids above, so any slot number above 12 in the table
    // would also need this count raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null,
        sViewsWithIds));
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
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }

      return false;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  private FragmentPopupMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, slot 4
    // (bgQuantity) comes first as quantityBackground, and slot 12 (tvDetail) comes before slot 11
    // (tvMain) because detailText is declared before mainText.
    super(bindingComponent, root, 0,
        (View) bindings[4], (FrameLayout) bindings[9], (ImageButton) bindings[5],
        (ImageButton) bindings[7], (Placeholder) bindings[3], (RelativeLayout) bindings[10],
        (RecyclerView) bindings[2], (Toolbar) bindings[1], (TextView) bindings[12],
        (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[8]);

    this.rootLayout3 = (ConstraintLayout) bindings[0];
    this.rootLayout3.setTag(null);

    setRootTag(root);

    invalidateAll();
  }
}
