/*
 * Wires the dialog's views to its fields and handlers by id. The phone field is stored in
 * phoneNumber and forwards focus changes to onFocusChange, and the save and cancel buttons forward
 * clicks to onSaveClicked and onCancelClicked. Each view is kept in a field so unbind can remove
 * exactly the listeners set here.
 */
package com.qualafen.pelteria.ui.myfooda.rewards_popup;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class JoinRewardsDialogFragment_ViewBinding implements Unbinder {
  private JoinRewardsDialogFragment target;

  private View saveButton;

  private View cancelButton;

  private View phoneNumberView;

  public JoinRewardsDialogFragment_ViewBinding(final JoinRewardsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message, so a missing view fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'phoneNumber' and method 'onFocusChange'");
    // castView throws if the view found is not an EditText.
    target.phoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'phoneNumber'", EditText.class);
    phoneNumberView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onSaveClicked'");
    saveButton = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap on save reaches
    // onSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelClicked'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JoinRewardsDialogFragment target = this.target;
    // A second unbind throws; target is nulled right after this check, so the check catches every
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;

    // Listeners are cleared so the views stop holding the anonymous classes that reference the
    // fragment.
    phoneNumberView.setOnFocusChangeListener(null);
    phoneNumberView = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
