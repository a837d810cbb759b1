/*
 * Gives the rewards layout typed access to seven views: an ImageButton, an ImageView and five
 * TextViews for title, subtitle, amount, points and expiry. The constructor stores each in a final
 * field. inflate forwards a parent, an attach flag and the default component through the
 * deprecated inflateWithComponent, which inflates the layout through inflateInternal and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualafen.pelteria.R;

public abstract class RewardsViewBinding extends ViewDataBinding {

  public final ImageButton backButton;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public final TextView amount;

  public final TextView points;

  public final TextView expiry;

  protected RewardsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageView icon, TextView title, TextView subtitle, TextView amount,
      TextView points, TextView expiry) {
    // The five TextView parameters share a type, so arguments must follow the order title,
    // subtitle, amount, points, expiry.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.amount = amount;
    this.points = points;
    this.expiry = expiry;
  }

  public static RewardsViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardsViewBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing a null root means the layout is inflated without parent layout parameters.
    return (RewardsViewBinding) inflateInternal(
        inflater, R.layout.rewards_view, root, attachToRoot, component);
  }
}
