/*
 * Binds the cart-button layout's count, price and title text views to fields. inflate always
 * inflates the layout without attaching it and adds it to the parent only when asked, so getRoot
 * is the inflated view itself. bind looks the three ids up in a fixed order and fails on the first
 * one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.commonui.R;

/** View binding of the common-UI ViewCartButton layout (view_cart_button): title, item count, price. */
public final class CardMessage implements ViewBinding {
  private final View rootView;

  public final TextView countView;

  public final TextView priceView;

  public final TextView titleView;

  private CardMessage(View rootView, TextView countView, TextView priceView, TextView titleView) {
    this.rootView = rootView;
    this.countView = countView;
    this.priceView = priceView;
    this.titleView = titleView;
  }

  public static CardMessage inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the root passed to bind is this layout rather than
    // the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_cart_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardMessage bind(View rootView) {
    // id is set before each lookup so that the failure path can name the id that was missing.
    int id;
    missingId: {
      id = R.id.countView;
      TextView countView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        // If countView is absent, price and title are never looked up, and the error names
        // R.id.countView.
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new CardMessage(rootView, countView, priceView, titleView);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
