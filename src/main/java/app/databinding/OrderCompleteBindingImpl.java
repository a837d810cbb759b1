/*
 * Concrete binding for the order-complete layout that finds its views once, at construction.
 * Having no bound variables, it only sets the dirty flag when invalidated and clears it when
 * bindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qualafen.pelteria.R;

public class OrderCompleteBindingImpl extends OrderCompleteBinding {
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1, with every bit set; the constructor's invalidateAll then sets it to 1.
   */
  private long dirtyFlags = -1L;
  /**
   * The root is held here because the parent class has no field for it.
   */
  private final ConstraintLayout rootLayout;

  static {
    // Slot 0 is the root; the plain text view takes 1, the animation 2 and the time text 3, which
    // is why mapBindings is given an array size of 4.
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.textView3, 1);
    sViewsWithIds.put(R.id.orderCompleteAnimation, 2);
    sViewsWithIds.put(R.id.tvTime, 3);
  }

  public OrderCompleteBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private OrderCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent constructor takes animation, text, time, so the slots go in as 2, 1, 3 and not in
    // slot order; a mismatch fails a cast or swaps the two text views.
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
    ConstraintLayout layout = (ConstraintLayout) bindings[0];
    this.rootLayout = layout;
    layout.setTag(null);
    this.setRootTag(root);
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

  /**
   * The flag is written under the lock, but requestRebind() runs outside it.
   */
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }
}
