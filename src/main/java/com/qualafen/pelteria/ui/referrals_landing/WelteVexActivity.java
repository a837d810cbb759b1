/*
 * Shows the referral landing screen: onCreate hands the launching intent to the presenter, which
 * fetches the referrer and calls back into the show methods to reveal views. Button clicks also go
 * to the presenter, which picks a destination and calls openSignup, openLogin or openSearch. Each
 * of those applies the forward transition before starting the next activity.
 */
package com.qualafen.pelteria.ui.referrals_landing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.login.LoginActivity;
import com.qualafen.pelteria.ui.search.SearchActivity;
import com.qualafen.pelteria.ui.search.model.UiSignupLocation;
import com.qualafen.pelteria.ui.signup.SignupActivity;

import dagger.android.AndroidInjection;

import allalor.BaseActivity;

import weltevex.WelteVexActionView;
import weltevex.WelteVexView;

import java.util.ArrayList;

public class WelteVexActivity extends BaseActivity implements WelteVexActionView {
	/**
	 * Extra key, namespaced with this class's canonical name; WelteVexPresenter in the same
	 * package reads it back from the intent.
	 */
	protected static final String REFERRAL_CODE_KEY =
		WelteVexActivity.class.getCanonicalName() + ".referralCode";

	public static Intent newIntent(final Context context, final String referralCode) {
		// NEW_TASK with CLEAR_TASK ends any existing task, so this screen starts as the root of a
		// fresh task rather than on top of earlier activities.
		return new Intent(context, WelteVexActivity.class)
			.putExtra(REFERRAL_CODE_KEY, referralCode)
			.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	}

	/**
	 * Package-private so WelteVexInjector can assign it; it must be set before onCreate reaches
	 * loadReferrer.
	 */
	WelteVexView presenter;

	@BindView(R.id.tv_referrer_info)
	TextView tvReferrerInfo;
	@BindView(R.id.tv_popup_desc)
	TextView tvPopupDesc;
	@BindView(R.id.bt_get_started)
	Button btGetStarted;
	@BindView(R.id.bt_login)
	Button btLogin;
	@BindView(R.id.logo)
	ImageView logo;

	@Override
	protected void onCreate(Bundle savedInstanceStated) {
		// Injection comes before super.onCreate so the presenter field is set before loadReferrer
		// runs below.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceStated);
		setContentView(R.layout.activity_referrals_landing);
		// Views must be bound before loadReferrer, because the fetch callbacks write to these
		// fields.
		ButterKnife.bind(this);

		presenter.loadReferrer(getIntent());

	}

	@OnClick(R.id.bt_get_started)
	public void onGetStartedClicked() {
		presenter.onGetStartedClicked();
	}

	/**
	 * Goes through the presenter, which calls back into openLogin.
	 */
	@OnClick(R.id.bt_login)
	public void onLoginClicked() {
		presenter.onLoginClicked();
	}

	@Override
	public void showReferrerDetails() {
		// Success path: unlike showSignupPrompt, this also reveals the referrer text and the popup
		// description.
		tvReferrerInfo.setVisibility(View.VISIBLE);
		tvPopupDesc.setVisibility(View.VISIBLE);
		btGetStarted.setVisibility(View.VISIBLE);
		btLogin.setVisibility(View.VISIBLE);
		logo.setVisibility(View.VISIBLE);
	}

	@Override
	public void showReferrerInfo(String info) {
		tvReferrerInfo.setText(info);
	}

	@Override
	public void showSignupPrompt() {
		btGetStarted.setVisibility(View.VISIBLE);
		btLogin.setVisibility(View.VISIBLE);
		logo.setVisibility(View.VISIBLE);
	}

	@Override
	public void openSignup(ArrayList<UiSignupLocation> signupLocations) {
		applyForwardTransition();
		startActivity(SignupActivity.createIntentFromReferral(this, signupLocations));
	}

	@Override
	public void openLogin() {
		applyForwardTransition();
		startActivity(LoginActivity.getStartIntent(this));
	}

	@Override
	public void openSearch() {
		applyForwardTransition();
		startActivity(SearchActivity.newIntent(this));
	}
}
