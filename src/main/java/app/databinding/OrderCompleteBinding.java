/*
 * Typed references to the order-complete layout's Lottie animation view and two text views, filled
 * in by the concrete subclass through the protected constructor. inflate uses the default binding
 * component, and inflateWithComponent inflates R.layout.order_complete_view through
 * inflateInternal with the given component and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qualafen.pelteria.R;

public abstract class OrderCompleteBinding extends ViewDataBinding {
  public final LottieAnimationView orderCompleteAnimation;
  public final TextView textView3;
  public final TextView tvTime;

  protected OrderCompleteBinding(Object bindingComponent, View root, int localFieldCount,
      LottieAnimationView orderCompleteAnimation, TextView textView3, TextView tvTime) {
    super(bindingComponent, root, localFieldCount);
    this.orderCompleteAnimation = orderCompleteAnimation;
    this.textView3 = textView3;
    this.tvTime = tvTime;
  }

  /**
   * attachToParent decides whether the inflated root is added to parent.
   */
  public static OrderCompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderCompleteBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    return (OrderCompleteBinding) inflateInternal(inflater, R.layout.order_complete_view, parent, attachToParent, component);
  }
}
