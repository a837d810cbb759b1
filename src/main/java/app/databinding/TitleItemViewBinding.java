/*
 * Wraps the title_item_view layout and exposes its one TextView as a public final field, set once
 * by a subclass constructor. The inflate methods inflate the layout, optionally under a parent,
 * and return the library's binding for it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualafen.pelteria.R;

public abstract class TitleItemViewBinding extends ViewDataBinding {
  public final TextView titleText;

  protected TitleItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public static TitleItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (TitleItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.title_item_view, root, attachToRoot, component);
  }
}
