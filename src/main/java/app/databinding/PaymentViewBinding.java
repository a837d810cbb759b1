/*
 * Gives the payment summary layout typed access to its views: two ImageViews and five TextViews
 * for the method title, card name, edit action, email note and total. The constructor stores each
 * in a final field. inflate forwards a parent, an attach flag and the default component through
 * inflateWithComponent to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualafen.pelteria.R;

public abstract class PaymentViewBinding extends ViewDataBinding {

  public final ImageView ivCreditCard;

  public final ImageView ivGooglePay;

  public final TextView paymentMethodTitle;

  public final TextView tvCardName;

  public final TextView tvEdit;

  public final TextView tvEmailInfo;

  public final TextView tvTotal;

  /**
   * Five TextView parameters share a type, so a subclass passing them in the wrong order still
   * compiles but fills the wrong fields. The expected order is ivCreditCard, ivGooglePay,
   * paymentMethodTitle, tvCardName, tvEdit, tvEmailInfo, tvTotal.
   */
  protected PaymentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCreditCard, ImageView ivGooglePay, TextView paymentMethodTitle,
      TextView tvCardName, TextView tvEdit, TextView tvEmailInfo, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCreditCard = ivCreditCard;
    this.ivGooglePay = ivGooglePay;
    this.paymentMethodTitle = paymentMethodTitle;
    this.tvCardName = tvCardName;
    this.tvEdit = tvEdit;
    this.tvEmailInfo = tvEmailInfo;
    this.tvTotal = tvTotal;
  }

  public static PaymentViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentViewBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing a parent with attachToRoot false gives the root that parent's layout parameters
    // without adding it.
    return (PaymentViewBinding) inflateInternal(
        inflater, R.layout.payment_view, root, attachToRoot, component);
  }
}
