/*
 * Holds the email input field and its TextInputLayout wrapper from the add_email_item layout.
 * Callers pass a parent and attachToRoot to inflate. The parent supplies layout params, and
 * attachToRoot decides whether the new root is also added to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qualafen.pelteria.R;

public abstract class AddEmailItemBinding extends ViewDataBinding {
  public final TextInputEditText emailEditText;

  public final TextInputLayout emailLayout;

  protected AddEmailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailEditText, TextInputLayout emailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
  }

  public static AddEmailItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddEmailItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the library's binding for add_email_item extends this class.
    return (AddEmailItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_email_item, root, attachToRoot, component);
  }
}
