/*
 * Runs the first screen of the app as the view half of a presenter pair. onCreate injects the
 * presenter and image loader, and onStart asks the presenter to check authentication. The view
 * methods then decide what happens next: go home, show the intro, or open location search, web
 * login or native login. showIntro alone sets the layout, binds views, builds the pager and starts
 * the intro animation. A web login that returns OK hands its "nonce" extra to the presenter.
 * Holding the logo for at least five seconds reveals a field where a matching code opens the
 * hidden settings screen.
 */
package com.qualafen.pelteria.ui.splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;
import com.qualafen.pelteria.scenes.scan_to_pay.JalriLorActivity;
import com.qualafen.pelteria.ui.login.LoginActivity;
import com.qualafen.pelteria.ui.search.SearchActivity;
import com.qualafen.pelteria.ui.secret_settings.SecretSettingsActivity;
import com.qualafen.pelteria.ui.settings.web_view.WebViewActivity;
import com.qualafen.pelteria.ui.splash.pager.view.SplashPageView;

import allalor.BaseActivity;

import dagger.android.AndroidInjection;

import imageloading.ImageLoader;

import onboarding.OrderDetailView;
import onboarding.OrderSummaryView;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import pager.SplashPagerAdapter;

import app.password.validation.PermissionHelper;

public class SplashActivity extends BaseActivity implements OrderDetailView {

    @BindView(R.id.vp_splash)
    ViewPager viewPager;
    @BindView(R.id.iv_pelteria_logo)
    View ivPelteriaLogo;
    @BindView(R.id.rl_dots)
    ViewPagerIndicator indicator;
    @BindView(R.id.et_settings)
    EditText etSettings;
    @BindView(R.id.ti_settings)
    TextInputLayout tiSettings;
    @BindView(R.id.root)
    ConstraintLayout root;

    /**
     * Assigned from outside during injection in onCreate, and must be non-null before onStart
     * calls the presenter and showIntro builds the pager.
     */
    OrderSummaryView presenter;
    ImageLoader imageLoader;

    private SplashPagerAdapter<SplashPageView> pagerAdapter;
    /**
     * Set by the logo's touch listener; their difference is the length of a press in milliseconds.
     */
    private long lastUpTime = 0;
    private long lastDownTime = 0;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    ActivityResultLauncher<Intent> loginLauncher =
            registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> handleLoginResult(result));

    private void startIntroAnimation() {
        // Waits for the first pre-draw so the transition starts from a measured layout.
        root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the transition starts only once, not on every later frame.
                root.getViewTreeObserver().removeOnPreDrawListener(this);

                ConstraintSet constraintSet = new ConstraintSet();
                // Takes the target constraints from a second layout. The dots are forced fully
                // visible so the animation fades them in.
                constraintSet.clone(SplashActivity.this, R.layout.activity_splash_anim);
                constraintSet.setAlpha(R.id.rl_dots, 1f);

                Transition transition = new AutoTransition();
                transition.setDuration(1500L);
                // Must come before applyTo, so the constraint change is animated over 1500 ms
                // instead of jumping.
                TransitionManager.beginDelayedTransition(root, transition);

                constraintSet.applyTo(root);

                return true;
            }
        });

        // Fires after the same 1500 ms the transition lasts, moving the pager on as the animation
        // ends.
        new Handler().postDelayed(this::advancePage, 1500L);
    }

    private void handleDeepLink() {
        if (getIntent().getData() == null) {
            return;
        }
        // For example, "...?data=abc" splits into two parts and is forwarded. No "data=" gives one
        // part. A trailing "data=" with nothing after it also gives one part, because trailing
        // empty strings are dropped. Two occurrences give three parts and are ignored.
        if (getIntent().getData().toString().split("data=").length == 2) { // Indicates that data contained the deep link
            Intent returnIntent = JalriLorActivity.Companion.createIntent(this, getIntent().getData().toString());
            startActivity(returnIntent);
        }
    }

    public static Intent createIntent(Context context) {
        // Starts the splash as the root of a fresh task, clearing any activities already in it.
        return new Intent(context, SplashActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private boolean isSecretCodeEntered() {
        return getString(R.string.general_secret_settings).equals(etSettings.getText().toString());
    }

    private void advancePage() {
        // Relies on setupPager having created pagerAdapter; this is only scheduled from
        // startIntroAnimation, which runs after setupPager.
        pagerAdapter.showNextPage();
    }

    private void handleLoginResult(ActivityResult result) {
        // A cancelled or failed login leaves the presenter untouched.
        if (result.getResultCode() == RESULT_OK) {
            String token = result.getData().getStringExtra("nonce");
            presenter.logInWithNonce(token);
        }
    }

    private void setupPager() {
        pagerAdapter = new SplashPagerAdapter<>(this, imageLoader);
        viewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive, so swiping does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        indicator.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void openLocationSearch() {
        startActivity(SearchActivity.newIntent(SplashActivity.this));
        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_leave_left);
    }

    @Override
    public void openWebLogin(String url) {
        loginLauncher.launch(WebViewActivity.createIntent(SplashActivity.this, url, getString(R.string.log_in)));
    }

    @Override
    public void showIntro() {
        // Lets the layout extend under the status bar while keeping insets stable.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Content is set here, not in onCreate, so views are bound and the pager and animation
        // started only when showIntro runs.
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        setupPager();

        startIntroAnimation();

        // Returning true for ACTION_DOWN is what lets the view receive the matching ACTION_UP.
        // Other actions return false. For example, a press from time 1000 to 6200 lasts 5200 ms,
        // which is at least 5000, so the settings field appears.
        ivPelteriaLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastDownTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        lastUpTime = System.currentTimeMillis();
                        if ((lastUpTime - lastDownTime) >= 5000) {
                            tiSettings.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    @Override
    public void navigateToHome() {
        startActivity(HomeNavigationActivity.createIntent(this));

        // Runs after home is started, so a forwarded deep link opens on top of it.
        handleDeepLink();
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity and those below it with the same affinity, so back leaves the app
        // rather than returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        // Android 13 prompt for permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionHelper.hasNotificationPermission(this)) {
                // Asks only on API 33 and above, and only if the permission is not already
                // granted. 10 is the request code.
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 10);
            }
        }
    }

    @OnEditorAction(R.id.et_settings)
    public boolean onEditorEmailAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (isSecretCodeEntered()) {
                startActivity(new Intent(this, SecretSettingsActivity.class));
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.bt_get_started)
    public void onGetStartedClick() {
        // Clicks are only forwarded; the presenter chooses what to open.
        presenter.onGetStartedClicked();
    }

    @OnClick(R.id.bt_login)
    public void onLoginClick() {
        presenter.onLoginClicked();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so handleDeepLink reads the new data instead of the intent
        // that first created the activity.
        setIntent(intent);
        handleDeepLink();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, including returns from login or other screens, so authentication is
        // checked again each time.
        presenter.checkAuthentication();
    }

    @Override
    public void openNativeLogin() {
            // Uses the same slide-in animation as openLocationSearch.
            startActivity(LoginActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_leave_left);

    }

}
