/*
 * A developer settings screen where the user picks a backend environment, edits its URL and key,
 * forces feature switches on or off, picks a payment gateway, resets the device id or triggers a
 * crash. The activity is a passive view of an injected presenter. User events become presenter
 * calls, and the presenter answers through the SettingsView callbacks such as showEnvironments,
 * selectIndex, showEnvironmentDetails, the show…Forced methods and showPaymentGateway. onCreate
 * injects dependencies before binding views and calls loadSettings last. Three dialogs are kept in
 * fields so that each one replaces its earlier copy when shown again and all of them are dismissed
 * on destroy.
 */
package com.qualafen.pelteria.ui.secret_settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.forced_experiments.ForcedExperimentsActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import app.environment.Environment2;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import app.input.PaymentGateway;

import app.sharedpreferences.SharedPreferencesManager;

import ui.login.presenters.LoginView;
import ui.login.presenters.SettingsView;

import dialogs.DialogUtils;

public class SecretSettingsActivity extends Activity implements SettingsView,
    CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener,
    RadioGroup.OnCheckedChangeListener {
  @BindView(R.id.spinner_endpoints) Spinner spinner;
  @BindView(R.id.bt_app_experiments) Button experimentButton;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.et_token) EditText etToken;
  @BindView(R.id.et_base_url) EditText etUrl;
  /**
   * Read only when saving, where it is passed as the second argument to submitCredentials.
   */
  @BindView(R.id.cb_snappea_errors) CheckBox cbServerDown;
  @BindView(R.id.switch_enable_nearby_popups) SwitchCompat switchNearbyPopups;
  @BindView(R.id.switch_enable_subsidy) SwitchCompat switchSubsidies;
  @BindView(R.id.switch_enable_referrals) SwitchCompat switchReferrals;
  @BindView(R.id.switch_enable_rewards) SwitchCompat switchRewards;
  @BindView(R.id.switch_enable_mobile_ordering) SwitchCompat switchMobileOrdering;
  @BindView(R.id.rg_payment_gateway) RadioGroup rgPaymentGateway;
  /**
   * Must be assigned through SecretSettingsActivityInjector before onCreate reaches loadSettings,
   * because every user action here is forwarded to it.
   */
  LoginView presenter;
  SharedPreferencesManager configStore;
  /**
   * The spinner reads its selected Environment2 from this adapter, and showEnvironments replaces
   * the adapter's contents.
   */
  private ArrayAdapter<Environment2> adapter;
  /**
   * Each dialog is kept so that a repeat request can dismiss the old one before showing a new one,
   * and so onDestroy can dismiss any that are still open.
   */
  private MaterialDialog errorDialog;
  private MaterialDialog restartDialog;
  private MaterialDialog resetIdDialog;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs before any view work, so presenter is already set when loadSettings is called
    // below.
    AndroidInjection.inject(this);
    setContentView(R.layout.activity_secret_settings);
    ButterKnife.bind(this);
    // The adapter starts with an empty list, so the spinner shows nothing until the presenter
    // calls showEnvironments.
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
    spinner.setAdapter(adapter);
    // Listeners are attached before loadSettings. When the presenter pushes a stored state that
    // differs from a switch's current one, setChecked fires onCheckedChanged and the same value is
    // sent back to the presenter.
    switchNearbyPopups.setOnCheckedChangeListener(this);
    switchSubsidies.setOnCheckedChangeListener(this);
    switchReferrals.setOnCheckedChangeListener(this);
    switchRewards.setOnCheckedChangeListener(this);
    switchMobileOrdering.setOnCheckedChangeListener(this);
    rgPaymentGateway.setOnCheckedChangeListener(this);
    // Called last, once the adapter and listeners exist, because the presenter answers through the
    // view methods that use them.
    presenter.loadSettings();
  }

  @OnClick(R.id.bt_save) @SuppressWarnings("unused") public void onSaveClicked() {
    // getSelectedItem returns null while the adapter is empty, so submitCredentials can receive a
    // null environment.
    Environment2 selectedItem = (Environment2) spinner.getSelectedItem();
    boolean down = cbServerDown.isChecked();
    // Both fields are read even while they are disabled, so the presenter gets whatever text
    // showEnvironmentDetails last put there.
    String url = etUrl.getText().toString();
    String token = etToken.getText().toString();
    presenter.submitCredentials(selectedItem, down, url, token);
  }

  @Override public void showReferralsForced(boolean checked) {
    switchReferrals.setChecked(checked);
  }

  @Override public void openForcedExperiments() {
    startActivity(ForcedExperimentsActivity.createIntent(this));
  }

  @Override public void showEnvironmentDetails(String name, String apiUrl, String apiKey) {
    tvName.setText(name);
    etUrl.setText(apiUrl);
    etToken.setText(apiKey);
  }

  /**
   * The key and URL fields are always toggled together, and disableUrlEditing does the reverse.
   */
  @Override public void enableUrlEditing() {
    etToken.setEnabled(true);
    etUrl.setEnabled(true);
  }

  @Override public void showEnvironments(List<Environment2> environments) {
    // Clearing, adding and notifying change the list in place, so the adapter attached to the
    // spinner in onCreate stays in use.
    adapter.clear();
    adapter.addAll(environments);
    adapter.notifyDataSetChanged();
  }

  /**
   * Fires only after selectIndex has made this activity the spinner's listener. From then on, a
   * user pick asks the presenter to show that environment's details.
   */
  @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    Environment2 selectedItem = (Environment2) spinner.getItemAtPosition(position);
    presenter.showEnvironment(selectedItem);
  }

  @Override public void onNothingSelected(AdapterView<?> adapterView) {
  }

  @Override public void showSaved() {
    DialogUtils.dismiss(restartDialog);
    // Confirming goes to onRestartConfirmed, which closes this screen.
    this.restartDialog = new MaterialDialog.Builder(this).title(R.string.restart_required)
        .positiveText(R.string.ok)
        .content(R.string.must_restart_app)
        .onPositive(this::onRestartConfirmed)
        .show();
  }

  @Override public void disableUrlEditing() {
    etToken.setEnabled(false);
    etUrl.setEnabled(false);
  }

  private void onRestartConfirmed(MaterialDialog dialog, DialogAction dialogAction) {
    // Only finishes the activity; nothing in this class restarts the process.
    finish();
  }

  @Override public void showRewardsForced(boolean forced) {
    switchRewards.setChecked(forced);
  }

  @Override public void showMobileOrderingForced(boolean forced) {
    switchMobileOrdering.setChecked(forced);
  }

  @Override public void showSubsidiesForced(boolean forced) {
    switchSubsidies.setChecked(forced);
  }

  @Override protected void onDestroy() {
    // Dismissed before super.onDestroy so that no dialog stays attached to the closing window. A
    // dialog that was never shown is still null when passed here.
    DialogUtils.dismissAll(resetIdDialog, restartDialog, errorDialog);
    super.onDestroy();
  }

  @Override public void showMessage(String message) {
    DialogUtils.dismiss(errorDialog);
    this.errorDialog = new MaterialDialog.Builder(this).title(R.string.oops)
        .positiveText(R.string.ok)
        .content(message)
        .show();
  }

  @Override public void selectIndex(int index) {
    // The listener is detached while the index is set and attached again afterwards. This is the
    // only place the activity becomes the spinner's listener. The false argument skips the
    // selection animation.
    spinner.setOnItemSelectedListener(null);
    spinner.setSelection(index, false);
    spinner.setOnItemSelectedListener(this);
  }

  @Override public void showPaymentGateway(PaymentGateway gateway) {
    // Switching on a null gateway throws NullPointerException. A gateway other than the two listed
    // leaves the group unchanged.
    switch (gateway) {
      case CARDPOINTE:
        // check() fires the group listener, so the same gateway is sent back through
        // presenter.setPaymentGateway.
        rgPaymentGateway.check(R.id.rb_cardpointe);
        break;
      case BRAINTREE:
        rgPaymentGateway.check(R.id.rb_braintree);
        break;
    }
  }

  @OnClick(R.id.bt_crash) @SuppressWarnings("unused") public void onCrashClicked() {
    // Forwarded to the presenter; nothing here crashes directly.
    presenter.simulateCrash();
  }

  @OnClick(R.id.bt_app_experiments) @SuppressWarnings("unused")
  public void onAppExperimentsClicked() {
    presenter.openForcedExperiments();
  }

  @Override public void showNearbyPopupsForced(boolean checked) {
    switchNearbyPopups.setChecked(checked);
  }

  /**
   * One handler serves all five switches and picks the presenter setter by view id. An id that is
   * not listed is ignored.
   */
  @Override public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    final int checkedId = compoundButton.getId();
    switch (checkedId) {
      case R.id.switch_enable_nearby_popups:
        presenter.setNearbyPopupsForced(checked);
        break;
      case R.id.switch_enable_subsidy:
        presenter.setSubsidiesForced(checked);
        break;
      case R.id.switch_enable_referrals:
        presenter.setReferralsForced(checked);
        break;
      case R.id.switch_enable_rewards:
        presenter.setRewardsForced(checked);
        break;
      case R.id.switch_enable_mobile_ordering:
        presenter.setMobileOrderingForced(checked);
        break;
    }
  }

  /**
   * checkedId is -1 when the group is cleared, which matches neither branch, so nothing is sent.
   * The group reports the button that became checked, so isChecked is true and the ternary gives
   * that button's own gateway; for example, tapping rb_cardpointe sends CARDPOINTE.
   */
  @Override public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    if (checkedId == R.id.rb_braintree){
      RadioButton radioButton = radioGroup.findViewById(checkedId);
      boolean checked = radioButton.isChecked();
      presenter.setPaymentGateway(checked ? PaymentGateway.BRAINTREE : PaymentGateway.CARDPOINTE);
    } else if (checkedId == R.id.rb_cardpointe){
      RadioButton radioButton = radioGroup.findViewById(checkedId);
      boolean checked = radioButton.isChecked();
      presenter.setPaymentGateway(checked ? PaymentGateway.CARDPOINTE : PaymentGateway.BRAINTREE);
    }
  }

  @Override public void showResetDeviceIdDialog() {
    DialogUtils.dismiss(resetIdDialog);
    // Only the positive button reaches presenter.resetDeviceId, and the negative button has no
    // handler here.
    this.resetIdDialog = new MaterialDialog.Builder(this).title(R.string.are_you_sure_reset_id)
        .positiveText(R.string.reset_id)
        .onPositive(this::onResetIdConfirmed)
        .negativeText(R.string.nevermind)
        .show();
  }

  private void onResetIdConfirmed(MaterialDialog alertDialog, DialogAction dialogAction) {
    presenter.resetDeviceId();
  }

  @OnClick(R.id.bt_reset_device_id) @SuppressWarnings("unused")
  public void onResetDeviceIdClicked() {
    // The tap only asks the presenter; in this class the reset call itself is made only from the
    // confirm dialog's positive button.
    presenter.requestDeviceIdReset();
  }
}
