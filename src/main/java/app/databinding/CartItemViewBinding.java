/*
 * Declares the view fields of the cart item layout for the data binding library. A concrete
 * subclass fills them from its mapped view array, and both static inflate methods return that
 * subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualafen.pelteria.R;

@SuppressWarnings("unchecked")
public abstract class CartItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final View vSeparator;

  /**
   * Fields are assigned once here, in parameter order; the subclass decides which mapped view goes
   * to each parameter.
   */
  protected CartItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView tvItemName, TextView tvQuantity, TextView tvSubtotal,
      View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvItemName = tvItemName;
    this.tvQuantity = tvQuantity;
    this.tvSubtotal = tvSubtotal;
    this.vSeparator = vSeparator;
  }

  /**
   * Passes DataBindingUtil's default component on, so this gives the same result as the
   * four-argument form called with that component.
   */
  @NonNull
  public static CartItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates cart_item_view. The cast throws if that layout is bound to some other
    // binding type.
    return (CartItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_item_view, root, attachToRoot, component);
  }
}
