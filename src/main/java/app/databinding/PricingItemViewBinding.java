/*
 * Gives the pricing breakdown layout typed access to ten TextViews: a name, a subtotal, and a
 * label and price for each of tax, subsidy, coupon and total. The constructor assigns each one to
 * a final field. inflate forwards a parent, an attach flag and the default component through
 * inflateWithComponent, which inflates the layout through inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualafen.pelteria.R;

public abstract class PricingItemViewBinding extends ViewDataBinding {

  public final TextView coupon;

  public final TextView couponPrice;

  public final TextView pricingName;

  public final TextView subsidy;

  public final TextView subsidyPrice;

  public final TextView subtotal;

  public final TextView tax;

  public final TextView taxPrice;

  public final TextView total;

  public final TextView totalPrice;

  /**
   * All ten parameters are TextViews, so the compiler cannot catch swapped arguments; the
   * alphabetical order of this signature is the only contract a subclass has to follow.
   */
  protected PricingItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coupon, TextView couponPrice, TextView pricingName, TextView subsidy,
      TextView subsidyPrice, TextView subtotal, TextView tax, TextView taxPrice, TextView total,
      TextView totalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coupon = coupon;
    this.couponPrice = couponPrice;
    this.pricingName = pricingName;
    this.subsidy = subsidy;
    this.subsidyPrice = subsidyPrice;
    this.subtotal = subtotal;
    this.tax = tax;
    this.taxPrice = taxPrice;
    this.total = total;
    this.totalPrice = totalPrice;
  }

  public static PricingItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PricingItemViewBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the root is added to the given parent, so the parent must not be null
    // in that case.
    return (PricingItemViewBinding) inflateInternal(
        inflater, R.layout.pricing_item_view, root, attachToRoot, component);
  }
}
