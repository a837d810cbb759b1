/*
 * Declares the views of the coupons list item layout, a RecyclerView and a title TextView, for the
 * data binding library. The static inflate methods build the layout and return the concrete
 * subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualafen.pelteria.R;

@SuppressWarnings("unchecked")
public abstract class CouponsListItemViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final TextView textView2;

  protected CouponsListItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCoupons, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCoupons = rvCoupons;
    this.textView2 = textView2;
  }

  @NonNull
  public static CouponsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates coupons_list_item_view. When attachToRoot is true, root is the parent that
    // receives the view, and root also supplies the layout params.
    return (CouponsListItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coupons_list_item_view, root, attachToRoot, component);
  }
}
