/*
 * Declares the views of the add-payment-method dialog layout. These are a title, a name field, and
 * card number, expiry and CVV fields from the imported consumer SDK, each wrapped in a
 * TextInputLayout, plus an add button. Unlike the other bindings here, its inflate methods take no
 * parent, so the layout is always inflated detached. A concrete subclass assigns every field once
 * through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bolt.consumersdk.views.CCConsumerCreditCardNumberEditText;
import com.bolt.consumersdk.views.CCConsumerCvvEditText;
import com.bolt.consumersdk.views.CCConsumerExpirationDateEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qualafen.pelteria.R;

@SuppressWarnings("unchecked")
public abstract class DialogAddNewPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final CCConsumerCreditCardNumberEditText cardNumberEdit;

  @NonNull
  public final TextInputLayout cvvLayout;

  @NonNull
  public final CCConsumerCvvEditText cvvEdit;

  @NonNull
  public final TextInputLayout expirationLayout;

  @NonNull
  public final CCConsumerExpirationDateEditText expirationEdit;

  /**
   * The name entry field; nameLayout is the TextInputLayout around it.
   */
  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order. The four edit fields come before their
   * layouts, so a subclass must pass views by position in this list.
   */
  protected DialogAddNewPaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, CCConsumerCreditCardNumberEditText cardNumberEdit,
      CCConsumerCvvEditText cvvEdit, CCConsumerExpirationDateEditText expirationEdit,
      AppCompatEditText inputText, TextInputLayout cardNumberLayout, TextInputLayout cvvLayout,
      TextInputLayout expirationLayout, TextInputLayout nameLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.cardNumberEdit = cardNumberEdit;
    this.cvvEdit = cvvEdit;
    this.expirationEdit = expirationEdit;
    this.inputText = inputText;
    this.cardNumberLayout = cardNumberLayout;
    this.cvvLayout = cvvLayout;
    this.expirationLayout = expirationLayout;
    this.nameLayout = nameLayout;
    this.titleText = titleText;
  }

  /**
   * Passes DataBindingUtil's default component on to the two-argument form.
   */
  @NonNull
  public static DialogAddNewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddNewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. The returned view has no parent, and
    // layout params that a parent would supply are not applied, so the caller has to attach it.
    return (DialogAddNewPaymentMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_new_payment_method, null, false, component);
  }
}
