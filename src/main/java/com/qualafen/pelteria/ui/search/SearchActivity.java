/*
 * Location search screen for signup, where the presenter decides what to show and the activity
 * renders and forwards. Lifecycle calls, touches, search-key presses, clicks and permission
 * results are passed to SearchLocationPresenter. It calls back to switch between three panels
 * (location services prompt, results list, no-results message), show dialogs and navigate. A web
 * view started through webViewLauncher returns a nonce that goes back to the presenter. Dialog
 * fields are kept so each can be replaced, and all are dismissed in onDestroy.
 */
package com.qualafen.pelteria.ui.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;
import com.qualafen.pelteria.ui.search.finda_pelteria.FindaPelteriaDialogFragment;
import com.qualafen.pelteria.ui.search.model.UiSignupLocation;
import com.qualafen.pelteria.ui.settings.web_view.WebViewActivity;
import com.qualafen.pelteria.ui.signup.SignupActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dagger.android.AndroidInjection;

import dialogs.DialogUtils;
import app.password.validation.StringUtils;

import dagger.android.support.HasSupportFragmentInjector;

import allalor.BaseActivity;

import spans.SecondaryLinkSpan;

import listitem.ListItem;

import search.SearchLocationPresenter;
import search.SearchLocationView;

import app.search.signup.SearchLocationAdapter;

import headerrow.HeaderRowBinder;
import locationrow.LocationRowBinder;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchLocationView, HasSupportFragmentInjector {
    /**
     * Set to true only by newDeeplinkIntent; newIntent adds no extras, so getIntent().getExtras()
     * in onCreate hands the presenter null.
     */
    public static final String DEEPLINK_STATUS_KEY = SearchActivity.class.getCanonicalName() + ".deeplinkStatus";
    public static Intent newIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }
    public static Intent newDeeplinkIntent(Context context) {
        return new Intent(context, SearchActivity.class)
            .putExtra(DEEPLINK_STATUS_KEY, true);
    }

    @BindView(R.id.rv_search)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bt_next_enroll)
    Button btNextEnroll;
    @BindView(R.id.ll_empty_search)
    View emptySearchResultsView;
    @BindView(R.id.tv_could_not_find_locations)
    TextView tvNoLocations;
    @BindView(R.id.tv_having_trouble_email_pelteria)
    TextView tvHavingTroubleEmailPelteria;
    @BindView(R.id.sv_turn_on_locaton_services)
    View locationServicesView;
    @BindView(R.id.cl_search_content)
    View searchContentView;
    @BindView(R.id.iv_current_location)
    View ivCurrentLocation;
    SearchLocationPresenter presenter;
    /**
     * Providers of row binder factories; onCreate takes one of each to build the adapter.
     */
    javax.inject.Provider<HeaderRowBinder.Factory> headerAdapterProvider;
    javax.inject.Provider<LocationRowBinder.Factory> locationAdapterProvider;
    /**
     * Returned by supportFragmentInjector, where dagger-android looks for an injector for
     * fragments hosted in this activity.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private SearchLocationAdapter locationsAdapter;
    private Dialog problemLocationDialog;
    private Dialog gpsDialog;
    private Dialog cantFindLocationDialog;
    private FindaPelteriaDialogFragment findaPelteriaDialog;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started; results arrive in onLocationResult.
     */
    ActivityResultLauncher<Intent> webViewLauncher = registerForActivityResult(
        new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
            onLocationResult(result);
        });

    private void onLocationResult(ActivityResult result) {
        // A cancelled web view does nothing; on RESULT_OK the "nonce" extra is passed on as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            String signupNonce = data.getStringExtra("nonce");
            presenter.onNonceReceived(signupNonce);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        locationsAdapter =
                new SearchLocationAdapter(this, locationAdapterProvider.get().create(), headerAdapterProvider.get().create());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(locationsAdapter);

        etSearch.setOnTouchListener((v, event) -> onSearchTouch(v, event));
        setupSearchEditor();

        // Called last, once the views, adapter and listeners exist, since the presenter's
        // callbacks write to them.
        presenter.onCreate(getIntent().getExtras());
    }

    @Override
    public void onBackPressed() {
        // super is not called: Back and the back icon both go to presenter.onClose, and close() is
        // the view method that finishes.
        presenter.onClose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter's onStart and onStop bracket the resumed period, not the activity's own
        // onStart and onStop; onStop is sent before super.onPause.
        presenter.onStart();
    }

    @Override
    protected void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the presenter is torn down so none outlives this activity's
        // window.
        DialogUtils.dismissAll(gpsDialog, problemLocationDialog, cantFindLocationDialog);
        DialogUtils.dismissFragment(findaPelteriaDialog);

        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.iv_current_location)
    public void onCurrentLocationClick() {
        // The current-location icon reuses the presenter's search-cleared path.
        presenter.onSearchCleared();
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        presenter.onClose();
    }

    @OnClick(R.id.bt_next_enroll)
    public void onNextOrEnrollClick() {
        presenter.onSelectLocationsClicked();
    }

    @Override
    public void requestLocationPermission() {
        // Request code 1 is the only value the presenter receives back in
        // onRequestPermissionsResult; permission names and grant results are not forwarded.
        ActivityCompat.requestPermissions(this, new String[] {
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                }, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode);
    }

    @OnClick(R.id.bt_go_to_device_settings)
    public void onGoToDeviceSettingsClick() {
        presenter.onDeviceSettingsClicked();
    }

    @Override
    public void openAppSettings() {
        // Opens this app's details page in system settings, addressed by a package: URI built from
        // getPackageName.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private boolean onSearchTouch(View view, MotionEvent motionEvent) {
        // Fires on finger lift with the current trimmed text; returning false leaves the event to
        // the EditText, so its own focus and cursor handling still happen.
        if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
            presenter.onSearchTextChanged(getSearchText());
        }
        return false;
    }

    @Override
    public void setSearchText(String address) {
        etSearch.setText(address);
    }

    @Override
    public void showLocationServicesPrompt() {
        // The three panels are switched together: this shows the prompt and hides the results and
        // the empty view, while hideLocationServices only hides the prompt.
        locationServicesView.setVisibility(View.VISIBLE);
        searchContentView.setVisibility(View.GONE);
        emptySearchResultsView.setVisibility(View.GONE);
    }

    @Override
    public void hideLocationServices() {
        locationServicesView.setVisibility(View.GONE);
    }

    @Override
    public void showCurrentLocationButton() {
        ivCurrentLocation.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLocations(List<ListItem> locations) {
        // Shows the results panel and hides the other two before replacing the adapter items.
        locationServicesView.setVisibility(View.GONE);
        emptySearchResultsView.setVisibility(View.GONE);
        searchContentView.setVisibility(View.VISIBLE);
        locationsAdapter.setItems(locations);
    }

    @Override
    public void showNoLocationsError(String searchText, SpannableString emailSupportLink, int emailLinkStart, int emailLinkEnd) {
        locationServicesView.setVisibility(View.GONE);
        searchContentView.setVisibility(View.GONE);
        emptySearchResultsView.setVisibility(View.VISIBLE);
        tvNoLocations.setText(searchText);

        // Makes the characters from emailLinkStart up to but not including emailLinkEnd clickable;
        // for example, 16 and 24 cover eight characters.
        emailSupportLink.setSpan(new SecondaryLinkSpan(this) {
            @Override
            public void onClick(final View widget) {
                presenter.onEmailSupportClicked();
            }
        }, emailLinkStart, emailLinkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvHavingTroubleEmailPelteria.setText(emailSupportLink);
        // LinkMovementMethod is needed for the span's onClick to receive taps.
        tvHavingTroubleEmailPelteria.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showGpsDisabledDialog() {
        // Not cancelable, so it closes only through a button: Yes opens location source settings,
        // No dismisses it.
        gpsDialog = new MaterialDialog.Builder(this)
            .title(R.string.oops)
            .cancelable(false)
            .content(R.string.gps_enabled_label)
            .positiveText(R.string.yes).negativeText(R.string.no)
            .onPositive((dialog, which) -> openLocationSettings(dialog, which))
            .onNegative((dialog, which) -> dismissDialog(dialog, which))
            .build();
        gpsDialog.show();
    }

    private void openLocationSettings(final MaterialDialog dialog, final DialogAction which) {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    private static void dismissDialog(final MaterialDialog dialog, final DialogAction which) {
        dialog.dismiss();
    }

    @Override
    public void showProblemFindingLocationDialog() {
        // Any earlier instance is dismissed first so repeated calls show one dialog; show() builds
        // and displays it in one step.
        DialogUtils.dismissIfShowing(problemLocationDialog);
        problemLocationDialog = new MaterialDialog.Builder(this)
            .title(R.string.oops)
            .positiveText(R.string.ok)
            .content(R.string.problem_finding_location)
            .positiveColor(ContextCompat.getColor(this, R.color.pelteria_text_blue))
            .show();
    }

    @Override
    public void launchChooser(Intent intent, String title) {
        startActivity(Intent.createChooser(intent, title));
    }

    @Override
    public void openWebView(String url) {
        // Launched through webViewLauncher rather than startActivity so the nonce result comes
        // back to onLocationResult; the signup button text is passed as the third argument.
        webViewLauncher.launch(WebViewActivity.createIntent(
            this,
            url,
            getString(R.string.signup_button_text)));
    }

    @Override
    public void showFindaPelteriaDialog() {
        // The previous fragment is dismissed before a new one is shown under
        // FindaPelteriaDialogFragment.TAG.
        DialogUtils.dismissFragment(findaPelteriaDialog);
        findaPelteriaDialog = FindaPelteriaDialogFragment.newInstance();
        findaPelteriaDialog.show(getSupportFragmentManager(), FindaPelteriaDialogFragment.TAG);

    }

    @Override
    public void dismissFindaPelteriaDialog() {
        DialogUtils.dismissFragment(findaPelteriaDialog);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Adapts the dialog button callback signature to the presenter call; used by the email support
     * button in showCantFindLocationDialog.
     */
    private void onEmailSupportClicked(final MaterialDialog dialog, final DialogAction which) {
        presenter.onEmailSupportClicked();
    }

    @Override
    public void showCantFindLocationDialog() {
        DialogUtils.dismissIfShowing(cantFindLocationDialog);
        // OK only closes the dialog; the negative button, labelled email support, goes to the
        // presenter.
        cantFindLocationDialog = new MaterialDialog.Builder(this)
            .title(getString(R.string.cant_find_location))
            .content(R.string.please_search_by_both)
            .onNegative((dialog, which) -> onEmailSupportClicked(dialog, which))
            .positiveText(R.string.ok)
            .positiveColor(ContextCompat.getColor(this, R.color.pelteria_text_blue))
            .negativeText(R.string.email_support)
            .negativeColor(ContextCompat.getColor(this, R.color.pelteria_text_blue))
            .build();

        cantFindLocationDialog.show();
    }

    @Override
    public void refreshSearchResults() {
        // Rebinds every row, whereas notifyLocationChanged rebinds a single position.
        locationsAdapter.notifyDataSetChanged();
    }

    @Override
    public void focusSearchField() {
        // Posted to the field's queue so focus and the soft keyboard request run after the current
        // UI work, when the field can take input.
        etSearch.post(() -> showKeyboard());
    }

    private void showKeyboard() {
        etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
    }

    private String getSearchText() {
        // Touches and the search key both send this same trimmed value.
        return StringUtils.trimOrNull(etSearch.getText().toString());
    }

    private void setupSearchEditor() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Focus moves to the list and the keyboard is hidden before the query goes to
            // onSearchQueryChanged, a different entry point from the touch path's
            // onSearchTextChanged.
            etSearch.clearFocus();
            recyclerView.requestFocus();

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

            presenter.onSearchQueryChanged(getSearchText());
            // true consumes the search action; any other action returns false so the editor's
            // default handling runs.
            return true;
        }
        return false;
    }

    @Override
    public void notifyLocationChanged(int position) {
        locationsAdapter.notifyItemChanged(position);
    }

    @Override
    public void showEnrollButton() {
        // Only the label changes; the click still goes to onSelectLocationsClicked.
        btNextEnroll.setText(R.string.enroll);
    }

    @Override
    public void close() {
        finish();
        applyBackTransition();
    }

    @Override
    public void navigateToHome() {
        // No transition is applied here, unlike close and navigateToSignup; finishing removes
        // search from the back stack.
        startActivity(HomeNavigationActivity.newIntent(this));
        finish();
    }

    @Override
    public void navigateToSignup(ArrayList<UiSignupLocation> signupLocations) {
        applyForwardTransition();
        // finish() after starting signup keeps search out of the back stack, so Back from signup
        // skips it.
        startActivity(SignupActivity.createIntentWithLocations(this, signupLocations));
        finish();
    }
}
