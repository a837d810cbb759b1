/*
 * Creates the binding for fragment_popup_cart. Eight ids get slots 1 to 8, and mapBindings fills a
 * nine-slot array with the outer ConstraintLayout at slot 0. The private constructor then casts
 * the slots into the inherited fields. The layout has no variables or observables, so its only
 * binding state is one dirty-flag word, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.commonui.view.widget.EmptyContentLayout;
import com.qualafen.pelteria.R;

public class FragmentTortaTecBindingImpl extends FragmentTortaTecBinding {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  /**
   * Holds slot 0, the outer ConstraintLayout. It is kept apart from the inherited rootLayout,
   * which receives the rlRoot RelativeLayout from slot 6.
   */
  private final ConstraintLayout rootLayout2;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tbTortaTec, 1);
    sViewsWithIds.put(R.id.rvTortaTec, 2);
    sViewsWithIds.put(R.id.vEmptyContent, 3);
    sViewsWithIds.put(R.id.vProgress, 4);
    sViewsWithIds.put(R.id.flSubmitOrder, 5);
    sViewsWithIds.put(R.id.rlRoot, 6);
    sViewsWithIds.put(R.id.tvMain, 7);
    sViewsWithIds.put(R.id.tvDetail, 8);
  }

  public FragmentTortaTecBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 9 equals the root slot plus the eight ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null,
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

  private FragmentTortaTecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: slot 5 (flSubmitOrder) is passed first as submitOrderLayout and slot 4 (vProgress)
    // last as progressBar, matching the base constructor's parameter order.
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[5], (RelativeLayout) bindings[6], (RecyclerView) bindings[2],
        (Toolbar) bindings[1], (TextView) bindings[8], (TextView) bindings[7],
        (EmptyContentLayout) bindings[3], (ProgressBar) bindings[4]);

    this.rootLayout2 = (ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);

    setRootTag(root);

    invalidateAll();
  }
}
