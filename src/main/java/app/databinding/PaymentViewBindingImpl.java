/*
 * Finds and holds the payment summary layout's views. mapBindings places seven ids at slots 1 to 7
 * in layout order and the ConstraintLayout root at slot 0. The private constructor reorders those
 * slots to match the superclass parameter order. The layout has no variables, so dirtyFlags is the
 * only changing state, set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualafen.pelteria.R;

public class PaymentViewBindingImpl extends PaymentViewBinding {

  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // Slot numbers follow this listing, not the superclass parameter order.
    viewIds.put(R.id.paymentMethodTitle, 1);
    viewIds.put(R.id.ivGooglePay, 2);
    viewIds.put(R.id.ivCreditCard, 3);
    viewIds.put(R.id.tvCardName, 4);
    viewIds.put(R.id.tvTotal, 5);
    viewIds.put(R.id.tvEdit, 6);
    viewIds.put(R.id.tvEmailInfo, 7);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public PaymentViewBindingImpl(DataBindingComponent component, View root) {
    // Eight slots: the seven mapped ids plus the root.
    this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, viewIds));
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

  private PaymentViewBindingImpl(DataBindingComponent component, View root, Object[] indices) {
    // Slots are picked per parameter. ivCreditCard is first in the signature but reads slot 3, and
    // tvTotal is last but reads slot 5.
    super(component, root, 0, (ImageView) indices[3],
            (ImageView) indices[2],
            (TextView) indices[1],
            (TextView) indices[4],
            (TextView) indices[6],
            (TextView) indices[7],
            (TextView) indices[5]
    );
    this.rootLayout = (ConstraintLayout) indices[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // A fresh binding is marked dirty, and the scheduled rebind only resets dirtyFlags.
    invalidateAll();
  }
}
