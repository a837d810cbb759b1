/*
 * Finds SecretSettingsActivity's twelve widgets by id in a source view, stores them in the
 * activity's fields, and attaches debounced click listeners to the experiments, save, crash and
 * reset-device-id buttons. Each listener calls the matching activity method. Each clicked view is
 * also kept in its own field so unbind can remove its listener later. unbind nulls the twelve
 * widget fields, detaches the four listeners, and throws if it is called a second time.
 */
package com.qualafen.pelteria.ui.secret_settings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class SecretSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, so it also serves as the
   * already-unbound flag.
   */
  private SecretSettingsActivity target;

  /**
   * These clicked views are kept only so unbind can clear their listeners.
   */
  private View saveView;

  private View crashView;

  private View appExperimentsView;

  private View resetDeviceIdView;

  public SecretSettingsActivity_ViewBinding(final SecretSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing. The typed lookups also throw if the view is of
    // another class, and the quoted text names the field or method in that error.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_endpoints, "field 'spinner'", Spinner.class);
    // The experiments button is both a field and a click target. It is found once without a type,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.bt_app_experiments, "field 'experimentButton' and method 'onAppExperimentsClicked'");
    target.experimentButton = Utils.castView(view, R.id.bt_app_experiments, "field 'experimentButton'", Button.class);
    appExperimentsView = view;
    // Debouncing drops rapid repeat clicks, so one tap does not open the experiments screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppExperimentsClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etToken = Utils.findRequiredViewAsType(source, R.id.et_token, "field 'etToken'", EditText.class);
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_base_url, "field 'etUrl'", EditText.class);
    target.cbServerDown = Utils.findRequiredViewAsType(source, R.id.cb_snappea_errors, "field 'cbServerDown'", CheckBox.class);
    target.switchNearbyPopups = Utils.findRequiredViewAsType(source, R.id.switch_enable_nearby_popups, "field 'switchNearbyPopups'", SwitchCompat.class);
    target.switchSubsidies = Utils.findRequiredViewAsType(source, R.id.switch_enable_subsidy, "field 'switchSubsidies'", SwitchCompat.class);
    target.switchReferrals = Utils.findRequiredViewAsType(source, R.id.switch_enable_referrals, "field 'switchReferrals'", SwitchCompat.class);
    target.switchRewards = Utils.findRequiredViewAsType(source, R.id.switch_enable_rewards, "field 'switchRewards'", SwitchCompat.class);
    target.switchMobileOrdering = Utils.findRequiredViewAsType(source, R.id.switch_enable_mobile_ordering, "field 'switchMobileOrdering'", SwitchCompat.class);
    target.rgPaymentGateway = Utils.findRequiredViewAsType(source, R.id.rg_payment_gateway, "field 'rgPaymentGateway'", RadioGroup.class);
    // The local view is reused for each button, and only the per-button fields keep the references
    // that unbind needs.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onSaveClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
    // The crash and reset buttons follow the same pattern: look up the view, keep it, then attach
    // a forwarding listener.
    view = Utils.findRequiredView(source, R.id.bt_crash, "method 'onCrashClicked'");
    crashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCrashClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset_device_id, "method 'onResetDeviceIdClicked'");
    resetDeviceIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetDeviceIdClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so this.target can be cleared at once while the nulling below still
    // reaches the activity.
    SecretSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these removes the activity's references to the widgets after unbind.
    target.spinner = null;
    target.experimentButton = null;
    target.tvName = null;
    target.etToken = null;
    target.etUrl = null;
    target.cbServerDown = null;
    target.switchNearbyPopups = null;
    target.switchSubsidies = null;
    target.switchReferrals = null;
    target.switchRewards = null;
    target.switchMobileOrdering = null;
    target.rgPaymentGateway = null;

    // Listeners are removed through the saved views, because the activity's experimentButton field
    // was just set to null.
    appExperimentsView.setOnClickListener(null);
    appExperimentsView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    crashView.setOnClickListener(null);
    crashView = null;
    resetDeviceIdView.setOnClickListener(null);
    resetDeviceIdView = null;
  }
}
