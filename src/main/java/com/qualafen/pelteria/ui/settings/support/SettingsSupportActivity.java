/*
 * Runs the support settings screen as a drawer activity whose presenter handles every tap: the
 * terms, privacy and third-party rows, and a contact link inside a text. The presenter drives the
 * view back through setLinkedText, which makes part of that text clickable, and through
 * openWebView or openThirdPartyLicense, which start other activities and then play an opening
 * animation. onCreate injects, calls the base onCreate, binds views, and then tells the presenter
 * the view exists.
 */
package com.qualafen.pelteria.ui.settings.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.base.drawer.AbsDrawerActivity;
import com.qualafen.pelteria.ui.settings.support.third_party_license.ThirdPartyLicenseActivity;
import com.qualafen.pelteria.ui.settings.support.web_view.WebViewActivity;
import com.qualafen.pelteria.view.span.TouchableLinkSpan;
import dagger.android.AndroidInjection;

public class SettingsSupportActivity extends AbsDrawerActivity implements SettingsSupportView {

    /**
     * Every click handler and the contact span call this, so it must be non-null by the time
     * onViewCreated runs.
     */
    SettingsSupportPresenter presenter;

    @BindView(R.id.tv_contact_us)
    TextView tvCode;


    @OnClick(R.id.layout_terms)
    public void onTermsClicked() {
        presenter.onTermsClicked();
    }

    @OnClick(R.id.layout_privacy)
    public void onPrivacyClicked() {
        presenter.onPrivacyClicked();
    }

    @OnClick(R.id.layout_third_party)
    public void onThirdPartyClicked() {
        presenter.onThirdPartyClicked();
    }

    // --- CONSTRUCT

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsSupportActivity.class);
    }

    // --- BIND TO MVP

    @Override
    public void setLinkedText(SpannableString spannableString, int startIndex, int endIndex) {
        // The span covers characters from startIndex up to but not including endIndex; e.g. 10 and
        // 20 cover characters 10 to 19. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // outside the span.
        spannableString.setSpan(new TouchableLinkSpan(this) {
            @Override
            public void onClick(View widget) {
                presenter.onContactUsClicked();
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCode.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to the span, so the
        // contact link would not respond.
        tvCode.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void openWebView(String url, String title) {
        startActivity(WebViewActivity.createIntent(this, url, title));
        // The open animation runs after the new activity is started.
        animateOpen();
    }

    @Override
    public void openThirdPartyLicense() {
        startActivity(new Intent(this, ThirdPartyLicenseActivity.class));
        animateOpen();
    }

    // --- LIFECYCLE

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The required views must already be in the content view at this point, or the binding
        // throws.
        ButterKnife.bind(this);
        // The presenter is told last, once views are bound, so its calls into setLinkedText find
        // tvCode set.
        presenter.onViewCreated();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_support;
    }

}
