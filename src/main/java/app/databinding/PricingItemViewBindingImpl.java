/*
 * Finds and holds the ten TextViews of the pricing layout. mapBindings places their ids at slots 1
 * to 10 in layout order and the ConstraintLayout root at slot 0, and the private constructor maps
 * slots onto the alphabetically ordered superclass parameters. dirtyFlags is the only changing
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualafen.pelteria.R;

public class PricingItemViewBindingImpl extends PricingItemViewBinding {

  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // View ids carry a tv prefix that the fields lack; for example tvPricingName fills
    // pricingName.
    viewIds.put(R.id.tvPricingName, 1);
    viewIds.put(R.id.tvSubtotal, 2);
    viewIds.put(R.id.tvTax, 3);
    viewIds.put(R.id.tvTaxPrice, 4);
    viewIds.put(R.id.tvSubsidy, 5);
    viewIds.put(R.id.tvSubsidyPrice, 6);
    viewIds.put(R.id.tvCoupon, 7);
    viewIds.put(R.id.tvCouponPrice, 8);
    viewIds.put(R.id.tvTotal, 9);
    viewIds.put(R.id.tvTotalPrice, 10);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public PricingItemViewBindingImpl(DataBindingComponent component, View root) {
    // Eleven slots: ten mapped ids plus the root at index 0.
    this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, viewIds));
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

  private PricingItemViewBindingImpl(DataBindingComponent component, View root, Object[] indices) {
    // Each parameter reads its view's slot. For example, coupon comes first in the signature and
    // reads slot 7, pricingName reads slot 1, and totalPrice reads slot 10.
    super(component, root, 0, (TextView) indices[7],
            (TextView) indices[8],
            (TextView) indices[1],
            (TextView) indices[5],
            (TextView) indices[6],
            (TextView) indices[2],
            (TextView) indices[3],
            (TextView) indices[4],
            (TextView) indices[9],
            (TextView) indices[10]
    );
    this.rootLayout = (ConstraintLayout) indices[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, which only resets dirtyFlags to 0.
    invalidateAll();
  }
}
