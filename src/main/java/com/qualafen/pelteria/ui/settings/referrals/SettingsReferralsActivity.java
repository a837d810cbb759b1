/*
 * Runs the referral settings screen, where the user sees a referral code and can copy or share it.
 * onCreate injects the presenter, inflates the layout, looks up the views, asks the presenter to
 * load, and then wires the back, copy and share buttons to presenter calls. The presenter answers
 * through the ReferralShareView methods: it sets the title and code text, shows a copied toast or
 * hands over a share intent to launch. The presenter field must be injected before load runs, and
 * it is told to stop when the activity is destroyed.
 */
package com.qualafen.pelteria.ui.settings.referrals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import allalor.BaseActivity;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjection;

import gardatec.GardaTecView;
import gardatec.ReferralShareView;

public class SettingsReferralsActivity extends BaseActivity implements ReferralShareView {
    private TextView titleText;
    private TextView codeText;
    private ConstraintLayout rootLayout;
    private ImageButton backButton;
    private Button copyButton;
    private Button shareButton;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsReferralsActivity.class);
    }

    /**
     * Package-private so SettingsReferralsInjector.injectPresenter can assign it. It stays null
     * until AndroidInjection.inject runs at the top of onCreate, and every click handler and
     * lifecycle hook dereferences it.
     */
    GardaTecView presenter;

    private void onBackClicked(View view) {
        presenter.onBackPressed();
    }

    private void onCopyClicked(View view) {
        presenter.copyReferralCode();
    }

    private void onShareClicked(View view) {
        presenter.shareReferral();
    }

    @Override
    public void showReferralCode(String code) {
        codeText.setText(code);
    }

    @Override
    public void showCopied() {
        Toast.makeText(this, R.string.code_copied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startShareIntent(Intent shareIntent) {
        startActivity(shareIntent);
    }

    @Override
    public void showTitle(int resource) {
        titleText.setText(resource);
    }

    @Override
    public void finish() {
        // Calls applyExitTransition after the base finish, so closing through finish uses the
        // shared exit transition.
        super.finish();
        applyExitTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate, as Dagger Android requires, so presenter is
        // set before any later step uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_referrals);

        titleText = findViewById(R.id.tv_title);
        codeText = findViewById(R.id.tv_code);
        rootLayout = findViewById(R.id.root_layout);
        backButton = findViewById(R.id.bt_back);
        copyButton = findViewById(R.id.bt_copy);
        shareButton = findViewById(R.id.share_love_bt);

        // Runs after the title and code views are looked up, because the presenter may call
        // showTitle and showReferralCode straight back.
        presenter.load();

        backButton.setOnClickListener(view -> {
            onBackClicked(view);
        });
        copyButton.setOnClickListener(view -> {
            onCopyClicked(view);
        });
        shareButton.setOnClickListener(view -> {
            onShareClicked(view);
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before super.onDestroy, while the activity is still intact.
        presenter.onStop();
        super.onDestroy();
    }
}
