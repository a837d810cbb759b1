/*
 * Gives the add-card screen typed access to its views. Each public final field is one view of the
 * inflated layout, set once by the constructor from views a subclass has already found. inflate
 * passes the default component to the deprecated inflateWithComponent. That method inflates the
 * layout through ViewDataBinding.inflateInternal and casts the result to this abstract type, so
 * callers read the fields straight after inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bolt.consumersdk.views.CCConsumerCreditCardNumberEditText;
import com.bolt.consumersdk.views.CCConsumerCvvEditText;
import com.bolt.consumersdk.views.CCConsumerExpirationDateEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qualafen.pelteria.R;

public abstract class CardPointeAddCardBinding extends ViewDataBinding {

  public final ImageButton btBack;

  public final LinearLayout cardsLayout;

  public final CCConsumerCreditCardNumberEditText etCreditCardNumber;

  public final CCConsumerCvvEditText etCvv;

  public final CCConsumerExpirationDateEditText etExpirationDate;

  public final AppCompatEditText etPostcode;

  public final Button saveBtn;

  public final Toolbar tbToolbar;

  public final TextInputLayout tilCreditCardNumber;

  public final TextInputLayout tilCvv;

  public final TextInputLayout tilExpirationDate;

  public final TextInputLayout tilPostcode;

  public final TextView toolbarId;

  public final TextView titleText;

  /**
   * The first three arguments go straight to ViewDataBinding, and the other fourteen are stored in
   * parameter order. A subclass must pass views in exactly this order: the four TextInputLayout
   * parameters share a type, so a misplaced one still compiles but lands in the wrong field.
   */
  protected CardPointeAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btBack, LinearLayout cardsLayout, CCConsumerCreditCardNumberEditText etCreditCardNumber,
      CCConsumerCvvEditText etCvv, CCConsumerExpirationDateEditText etExpirationDate,
      AppCompatEditText etPostcode, Button saveBtn, Toolbar tbToolbar,
      TextInputLayout tilCreditCardNumber, TextInputLayout tilCvv,
      TextInputLayout tilExpirationDate, TextInputLayout tilPostcode, TextView toolbarId,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.cardsLayout = cardsLayout;
    this.etCreditCardNumber = etCreditCardNumber;
    this.etCvv = etCvv;
    this.etExpirationDate = etExpirationDate;
    this.etPostcode = etPostcode;
    this.saveBtn = saveBtn;
    this.tbToolbar = tbToolbar;
    this.tilCreditCardNumber = tilCreditCardNumber;
    this.tilCvv = tilCvv;
    this.tilExpirationDate = tilExpirationDate;
    this.tilPostcode = tilPostcode;
    this.toolbarId = toolbarId;
    this.titleText = titleText;
  }

  public static CardPointeAddCardBinding inflate(LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds at the time of the call, which is null
    // when none has been set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardPointeAddCardBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the root comes back detached and the caller
    // has to place it in a window or parent itself.
    return (CardPointeAddCardBinding) inflateInternal(
        inflater, R.layout.activity_cardpointe_add_card, null, false, component);
  }
}
