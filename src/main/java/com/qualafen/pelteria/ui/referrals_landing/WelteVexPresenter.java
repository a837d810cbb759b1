/*
 * Drives the referral landing screen. loadReferrer records the referral code, saves it as signup
 * form details and starts an asynchronous referral fetch. The fetch callbacks fill signupLocations
 * and referrerLoaded and tell the view what to show. Later, onGetStartedClicked reads that shared
 * state to choose between an error, signup with the referrer's locations, or location search,
 * while login always opens directly.
 */
package com.qualafen.pelteria.ui.referrals_landing;

import android.content.Intent;
import android.content.res.Resources;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.referrals.ReferralResponse;
import com.qualafen.pelteria.data.api.model.rest.response.referrals.ReferrerAccountResponse;
import com.qualafen.pelteria.ui.search.model.UiSignupLocation;
import com.qualafen.pelteria.ui.signup.model.SignupFormDetails;

import app.api.service.ReferralService;

import app.money.CurrencyFormatter;

import app.mapping.locations.LocationMapper;

import app.password.validation.CollectionUtils;
import app.password.validation.StringUtils;

import app.sharedpreferences.SharedPreferencesManager;

import tracking2.AnalyticsTracker;

import error.ErrorMessageResolver;

import allalor.BasePresenter;

import weltevex.WelteVexActionView;
import weltevex.WelteVexView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Callback;

public class WelteVexPresenter extends BasePresenter implements WelteVexView {

    private final WelteVexActionView view;
    private final ReferralService referralService;
    private final CurrencyFormatter pointsFormatter;
    private final AnalyticsTracker analyticsTracker;
    private final Resources resources;
    private final LocationMapper accountMapper;
    private final SharedPreferencesManager signupFormStore;

    private String referralCode;
    /**
     * Set true only by a response and false on failure; until either callback arrives it keeps its
     * default of false.
     */
    private boolean referrerLoaded;
    /**
     * Starts empty rather than null, so onGetStartedClicked can check it before the fetch finishes or
     * after it fails. It is replaced only when the referrer has accounts.
     */
    private ArrayList<UiSignupLocation> signupLocations = new ArrayList<>();

    public WelteVexPresenter(
        WelteVexActionView view, ReferralService referralService,
        CurrencyFormatter pointsFormatter, AnalyticsTracker analyticsTracker,
        ErrorMessageResolver errorMessageResolver, Resources resources,
        LocationMapper accountMapper, SharedPreferencesManager signupFormStore
    ) {
        // BasePresenter gets the view, error resolver and resources; showProgress, hideProgress
        // and handleError used below come from it.
        super(view, errorMessageResolver, resources);

        this.view = view;
        this.referralService = referralService;
        this.pointsFormatter = pointsFormatter;
        this.analyticsTracker = analyticsTracker;
        this.resources = resources;
        this.accountMapper = accountMapper;
        this.signupFormStore = signupFormStore;
    }

    @Override
    public void loadReferrer(Intent intent) {
        analyticsTracker.trackScreen(resources.getString(R.string.analytics_screen_referrals_landing));
        // May be null when the extra is absent. The fetch still runs, and onGetStartedClicked treats a
        // null or empty code as an error.
        referralCode = intent.getStringExtra(WelteVexActivity.REFERRAL_CODE_KEY);
        // Only the sixth argument, the referral code, is filled; the other form values are null.
        signupFormStore.setSignupFormDetails(new SignupFormDetails(null, null, null, null, null, referralCode));
        fetchReferralInfo(referralCode);
    }

    @Override
    public void onLoginClicked() {
        view.openLogin();
    }

    @Override
    public void onGetStartedClicked() {
        // Example: code "ABC" with a response whose first account maps to two locations opens
        // signup; the same code after a failed fetch, or with no accounts, opens search; a null or
        // empty code shows the error and navigates nowhere.
        if (StringUtils.isEmpty(referralCode)) {
            view.showError(resources.getString(R.string.something_wrong_with_referral));
        } else if (referrerLoaded && !CollectionUtils.isCollectionEmpty(signupLocations)) {
            view.openSignup(signupLocations);
        } else {
            view.openSearch();
        }
    }

    private void fetchReferralInfo(String referralCode) {
        // Progress is shown before the call and hidden in both callbacks.
        showProgress();
        referralService.fetchReferral(referralCode, new Callback<BaseApiResponse<ReferralResponse>>() {
            @Override
            public void onFailure(retrofit2.Call<BaseApiResponse<ReferralResponse>> call, Throwable throwable) {
                // A cancelled call is not reported as an error, but the signup prompt is still
                // shown and progress hidden.
                if (!call.isCanceled()) {
                    handleError(throwable);
                }
                referrerLoaded = false;
                view.showSignupPrompt();
                view.hideProgress();
            }

            @Override
            public void onResponse(
                retrofit2.Call<BaseApiResponse<ReferralResponse>> call,
                Response<BaseApiResponse<ReferralResponse>> response
            ) {
                // Only the referrer's first account is used to build signup locations; if the list
                // is empty, signupLocations keeps its initial empty list.
                ReferralResponse referralResponse = response.body().getData();
                List<ReferrerAccountResponse> accounts = referralResponse.getUser().getAccounts();

                if (!CollectionUtils.isCollectionEmpty(accounts)) {
                    ReferrerAccountResponse account = accounts.get(0);
                    String locationName = account.getName();
                    signupLocations =
                        accountMapper.mapLocationDetails(account.getBuildings(), account.getId(), locationName);
                }

                referrerLoaded = true;

                // The coupon value arrives in cents; movePointLeft(2) turns 1500 into 15.00 before
                // formatting, and the result fills the referrer_info string together with the
                // referrer's first name.
                view.showReferrerInfo(resources.getString(
                    R.string.referrer_info,
                    referralResponse.getUser().getFirstName(),
                    pointsFormatter.formatDollars(
                        new BigDecimal(referralResponse.getCoupon().getValueCents())
                            .movePointLeft(2))));

                view.showReferrerDetails();
                hideProgress();
            }
        });
    }
}
