/*
 * Builds the concrete scan-to-pay binding. A static table gives each layout id an index, and
 * mapBindings walks the inflated tree to fill an 18-slot array with the root at index 0 and the
 * seventeen id'd views at their indices. The private constructor then casts those slots into the
 * inherited fields. The layout declares no variables or observables, so binding work reduces to
 * one dirty-flag word: the constructor's invalidateAll marks it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualafen.pelteria.R;

public class ActivityJalriLorBindingImpl extends ActivityJalriLorBinding {
  /**
   * Maps a view id to its slot in the bindings array; slots 1 to 17 must each be unique and below
   * the 18 passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 (all bits set), so the binding counts as pending even before invalidateAll runs;
   * only zero versus nonzero is ever tested.
   */
  private long mDirtyFlags = -1L;

  /**
   * The layout's outer ConstraintLayout, taken from slot 0; the base class has no public field for
   * it.
   */
  private final ConstraintLayout rootLayout;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tb_toolbar, 1);
    // Example: btBack goes to slot 2, and the private constructor casts bindings[2] to ImageButton
    // and passes it on as backButton.
    sViewsWithIds.put(R.id.btBack, 2);
    sViewsWithIds.put(R.id.toolbarTitle, 3);
    sViewsWithIds.put(R.id.rvCart, 4);
    sViewsWithIds.put(R.id.flSubmitOrder, 5);
    sViewsWithIds.put(R.id.titleText, 6);
    sViewsWithIds.put(R.id.paymentButton, 7);
    sViewsWithIds.put(R.id.googlePayButton, 8);
    sViewsWithIds.put(R.id.creditCardButton, 9);
    sViewsWithIds.put(R.id.mainPage, 10);
    sViewsWithIds.put(R.id.submitOrder, 11);
    sViewsWithIds.put(R.id.downloadAppButton, 12);
    sViewsWithIds.put(R.id.cameraView, 13);
    sViewsWithIds.put(R.id.closeCamera, 14);
    sViewsWithIds.put(R.id.scanCodeText, 15);
    sViewsWithIds.put(R.id.linkValue, 16);
    sViewsWithIds.put(R.id.progress, 17);
  }

  public ActivityJalriLorBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 18 is one slot for the root plus the seventeen ids above; a view missing from the tree
    // leaves its slot null, and that null is what the constructor stores in the field.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null,
        sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables, so any id is accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so running the bindings only marks them as up to
      // date.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no included child bindings, so this binding's own flag alone decides the answer.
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
    // requestRebind schedules executeBindings, which later clears the flag set just above.
    requestRebind();
  }

  private ActivityJalriLorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the base constructor's parameter order. For example, slot 13
    // (cameraView id) becomes cameraView, and slot 7 (paymentButton id) becomes
    // paymentButtonLayout.
    super(bindingComponent, root, 0,
        (ImageButton) bindings[2], (SurfaceView) bindings[13], (ImageView) bindings[14],
        (TextView) bindings[9], (TextView) bindings[12], (FrameLayout) bindings[5],
        (ImageView) bindings[8], (TextView) bindings[16], (TextView) bindings[10],
        (LinearLayout) bindings[7], (ProgressBar) bindings[17], (RecyclerView) bindings[4],
        (TextView) bindings[15], (TextView) bindings[11], (Toolbar) bindings[1],
        (TextView) bindings[6], (TextView) bindings[3]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapBindings has finished with it.
    this.rootLayout.setTag(null);

    // Stores this binding on the root view so the library can return it for that view later, for
    // example through DataBindingUtil.getBinding.
    setRootTag(root);

    // Runs last, so the first scheduled rebind sees every field already set.
    invalidateAll();
  }
}
