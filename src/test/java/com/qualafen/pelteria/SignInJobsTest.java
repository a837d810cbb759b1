package com.qualafen.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;
import com.qualafen.pelteria.ui.edit_email.EditEmailActivity;
import com.qualafen.pelteria.ui.forced_experiments.ForcedExperimentsActivity;
import com.qualafen.pelteria.ui.login.LoginActivity;
import com.qualafen.pelteria.ui.referrals_landing.WelteVexActivity;
import com.qualafen.pelteria.ui.search.SearchActivity;
import com.qualafen.pelteria.ui.search.finda_pelteria.FindaPelteriaDialogFragment;
import com.qualafen.pelteria.ui.search.model.UiSignupLocation;
import com.qualafen.pelteria.ui.signup.SignupActivity;
import com.qualafen.pelteria.ui.secret_settings.SecretSettingsActivity;
import com.qualafen.pelteria.ui.settings.web_view.WebViewActivity;
import com.qualafen.pelteria.ui.splash.SplashActivity;

import app.environment.Environment2;
import app.environment.EnvironmentOverrides;
import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The sign-in and onboarding jobs, each from the app's start against the back-end stand-in. */
@RunWith(AppRunner.class)
public class SignInJobsTest {
    private Backend backend;

    private final List<ActivityController<?>> shown = new ArrayList<>();

    @After
    public void stopBackend() throws Exception {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void logInWithEmailAndPasswordStoresTheSessionAndOpensHome() throws Exception {
        LoginActivity login = openLogin();
        // The e-mail field stands above the password field, which hides what is typed.
        android.view.ViewGroup form = (android.view.ViewGroup) login.findViewById(R.id.et_email).getParent();
        assertTrue(form.indexOfChild(login.findViewById(R.id.et_email)) < form.indexOfChild(login.findViewById(R.id.et_password))
                && ((EditText) login.findViewById(R.id.et_password)).getInputType() == (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD));
        submit(login, "alice@example.com", "password1");

        Intent home = awaitStarted(login);
        assertEquals(HomeNavigationActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The account is stored with its own fields: the e-mail screen shows the e-mail.
        assertEquals("alice@example.com", ((EditText) show(EditEmailActivity.class, EditEmailActivity.createIntent(login)).findViewById(R.id.et_email)).getText().toString());
        // The session is stored: the app left and started again goes straight home.
        leaveApp();
        assertEquals(HomeNavigationActivity.class.getName(), awaitStarted(launch()).getComponent().getClassName());
    }

    @Test
    public void theSignInsLogEventReachesTheCollectorOnce() throws Exception {
        LoginActivity login = openLogin();
        submit(login, "alice@example.com", "password1");
        awaitStarted(login);
        // The app started again logs more: their batches leave out what was sent already.
        leaveApp();
        launch();
        List<String> batches = new ArrayList<>();
        AppLaunch.waitFor(() -> {
            batches.clear();
            backend.store().sinkBodies().stream().filter(body -> body.startsWith("/receiver")).forEach(batches::add);
            int sent = batches.indexOf(batches.stream().filter(body -> body.contains("user_login")).findFirst().orElse(null));
            return sent >= 0 && batches.size() > sent + 2;
        });
        assertEquals(1, batches.stream().filter(body -> body.contains("user_login")).count());
    }

    @Test
    public void wrongPasswordShowsItsMessage() throws Exception {
        LoginActivity login = openLogin();
        submit(login, "alice@example.com", "not-the-password");

        // The stand-in's own message for a failed sign-in.
        List<String> texts = awaitDialogTexts();
        assertTrue(texts.toString(), texts.contains("Invalid email or password"));
        assertEquals(null, nextScreen(login));
    }

    @Test
    public void forgotPasswordSendsTheResetAndConfirms() throws Exception {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.et_email)).setText("alice@example.com");
        login.findViewById(R.id.bt_forgot_password).performClick();

        List<String> texts = awaitDialogTexts();
        assertTrue(texts.toString(), texts.contains(login.getString(R.string.password_reset_dialog_message)));
        assertNotNull(backend.store().lastResetToken("alice@example.com"));
    }

    @Test
    public void logInAtTheServersAddressThatItsCertificateNames() throws Exception {
        backend = AppLaunch.startBackend();
        online();
        // The custom environment names the server by its address, which its certificate lists too.
        new EnvironmentOverrides(RuntimeEnvironment.getApplication()).setApiUrl(backend.url().replace("localhost", "127.0.0.1"));
        ((PelteriaApplication) RuntimeEnvironment.getApplication()).injectApplication();
        LoginActivity login = (LoginActivity) show(LoginActivity.class, logInFrom(launch()));
        submit(login, "alice@example.com", "password1");
        assertEquals(HomeNavigationActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
    }

    @Test
    public void webLoginReturnsTheNonceAndOpensHome() throws Exception {
        backend = AppLaunch.startBackend();
        online();
        backend.store().setFlag("use_auth0_authentication", true);
        Activity splash = launch();
        // The splash asks the server whether web login is on and keeps the answer for the log-in button.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pelteria.app", 0);
        await(() -> prefs.getBoolean("com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.useAuth0Authentication", false) ? true : null);

        splash.findViewById(R.id.bt_login).performClick();
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity web = show(WebViewActivity.class, request.intent);
        WebView webView = web.findViewById(R.id.webview);
        String page = request.intent.getStringExtra("url_extra");
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertTrue(page, page.startsWith(backend.url() + "/login?"));

        // The sign-in page (the stand-in's) redirects to the app's callback host with a nonce.
        String callback = signInPage(backend, "alice@example.com", "password1");
        assertTrue(callback, callback.startsWith("https://login/?nonce="));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(callback)));
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        String nonce = shadowOf(web).getResultIntent().getStringExtra("nonce");
        assertEquals(Uri.parse(callback).getQueryParameter("nonce"), nonce);

        // The splash exchanges the nonce for a session and opens Home.
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(web).getResultIntent());
        assertNotNull(AppLaunch.startedScreen(splash, HomeNavigationActivity.class));
        leaveApp();
        assertEquals(HomeNavigationActivity.class.getName(), awaitStarted(launch()).getComponent().getClassName());
    }

    @Test
    public void secretSettingsPointTheAppAtTheServer() throws Exception {
        // The stand-in runs, but the app still talks to its built-in environment.
        backend = new Backend().start();
        backend.installAsJvmDefault();
        // A fresh process: the component, and so Branch's session (its API the stand-in's), anew.
        AppLaunch.freshBranchSession();
        io.branch.referral.Branch.setAPIUrl(backend.url() + "/");
        ((PelteriaApplication) RuntimeEnvironment.getApplication()).injectApplication();
        online();
        Activity splash = launch();
        EditText code = splash.findViewById(R.id.et_settings);
        code.setText(splash.getString(R.string.general_secret_settings));
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent intent = awaitStarted(splash);
        assertEquals(SecretSettingsActivity.class.getName(), intent.getComponent().getClassName());

        Activity settings = show(SecretSettingsActivity.class, intent);
        ((Spinner) settings.findViewById(R.id.spinner_endpoints)).setSelection(Environment2.all().indexOf(Environment2.custom()));
        shadowOf(Looper.getMainLooper()).idle();
        EditText url = settings.findViewById(R.id.et_base_url);
        assertTrue(url.isEnabled());
        url.setText(backend.url() + "/");
        ((CompoundButton) settings.findViewById(R.id.switch_enable_rewards)).setChecked(true);
        settings.findViewById(R.id.bt_save).performClick();
        assertTrue(awaitDialogTexts().contains(settings.getString(R.string.must_restart_app)));
        EnvironmentOverrides overrides = new EnvironmentOverrides(settings);
        assertEquals(Environment2.custom(), overrides.getEnvironment());
        assertEquals(backend.url() + "/", overrides.getApiUrl());

        // The forced experiments screen lists the app's experiments.
        settings.findViewById(R.id.bt_app_experiments).performClick();
        Intent experiments = awaitStarted(settings);
        assertEquals(ForcedExperimentsActivity.class.getName(), experiments.getComponent().getClassName());
        Activity list = show(ForcedExperimentsActivity.class, experiments);
        assertTrue(AppLaunch.shownTexts(list.getWindow().getDecorView()).contains("first_and_last_name_experiment"));

        // Restarted, the app signs in against the server it was pointed at; the forced flag stays on.
        leaveApp();
        ((PelteriaApplication) RuntimeEnvironment.getApplication()).injectApplication();
        LoginActivity login = (LoginActivity) show(LoginActivity.class, logInFrom(launch()));
        submit(login, "alice@example.com", "password1");
        assertEquals(HomeNavigationActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        leaveApp();
        Activity again = show(SecretSettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SecretSettingsActivity.class));
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_enable_rewards)).isChecked());
        assertEquals(backend.url() + "/", ((EditText) again.findViewById(R.id.et_base_url)).getText().toString());
        // Its feature flags come from that server too (asked at "//graphql"): web login turns on.
        backend.store().setFlag("use_auth0_authentication", true);
        launch();
        AppLaunch.waitFor(() -> Boolean.TRUE.equals(AppLaunch.preferences().getUseAuth0Authentication()));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void findYourCompanyByNameThenGoOnToSignUp() throws Exception {
        backend = AppLaunch.startBackend();
        online();
        Activity splash = launch();
        splash.findViewById(R.id.bt_get_started).performClick();
        Intent intent = awaitStarted(splash);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity search = (FragmentActivity) show(SearchActivity.class, intent);

        // Without the location permission the explainer is offered first: maybe later.
        DialogFragment explainer = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag(FindaPelteriaDialogFragment.TAG);
        explainer.getDialog().findViewById(R.id.bt_maybe_later).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, search.getSupportFragmentManager().findFragmentByTag(FindaPelteriaDialogFragment.TAG));

        EditText query = search.findViewById(R.id.et_search);
        query.setText("acme");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_search);
        List<String> texts = await(() -> {
            List<String> shown = AppLaunch.shownTexts(results);
            return shown.contains("Acme Corp") ? shown : null;
        });
        // Both of the stand-in's Acme buildings, each with its street, city and state.
        assertTrue(texts.toString(), texts.contains("1 Main Street, Springfield IL"));
        assertTrue(texts.toString(), texts.contains("20 Side Road, Springfield IL"));
        // Only the results pane is shown: neither "no locations found" nor "go to device settings".
        assertTrue(!search.findViewById(R.id.tv_could_not_find_locations).isShown() && !search.findViewById(R.id.bt_go_to_device_settings).isShown());

        results.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.bt_next_enroll).performClick();
        Intent signup = awaitStarted(search);
        assertEquals(SignupActivity.class.getName(), signup.getComponent().getClassName());
        List<UiSignupLocation> chosen = Parcels.unwrap(signup.getParcelableExtra(SignupActivity.EXTRA_LOCATIONS));
        assertEquals(1, chosen.size());
        assertEquals("Acme Corp", chosen.get(0).getAccountName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void signUpCreatesTheUserEnrolsTheLocationAndOpensHome() throws Exception {
        backend = AppLaunch.startBackend();
        online();
        Activity splash = launch();
        splash.findViewById(R.id.bt_get_started).performClick();
        FragmentActivity search = (FragmentActivity) show(SearchActivity.class, awaitStarted(splash));
        EditText query = search.findViewById(R.id.et_search);
        query.setText("globex");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_search);
        await(() -> AppLaunch.shownTexts(results).contains("Globex") ? true : null);
        results.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.bt_next_enroll).performClick();
        Activity signup = show(SignupActivity.class, awaitStarted(search));
        // Both password fields hide what is typed.
        assertEquals(Arrays.asList((android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD), (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD)), Arrays.asList(((EditText) signup.findViewById(R.id.et_password)).getInputType(),
                ((EditText) signup.findViewById(R.id.et_confirm_password)).getInputType()));
        // The confirmation's mismatch note waits for a confirmation that differs.
        assertEquals(android.view.View.GONE, signup.findViewById(R.id.confirm_password_error).getVisibility());

        type(signup, R.id.et_first_name, "Carol");
        type(signup, R.id.et_last_name, "Jones");
        type(signup, R.id.et_email, "carol@example.com");
        type(signup, R.id.et_password, "Secret#123");
        // With the password's rules shown, the chosen location still shows whole on a 480x800 screen.
        RecyclerView locations = signup.findViewById(R.id.rv_locations);
        AppLaunch.assertLaidOut(signup.getWindow().getDecorView(), R.id.rv_locations, R.id.tv_terms);
        assertTrue(locations.getChildAt(locations.getChildCount() - 1).getBottom() <= locations.getHeight());
        // A confirmation that differs only in case does not match: the note shows and sign up refuses it.
        type(signup, R.id.et_confirm_password, "secret#123");
        assertEquals(android.view.View.VISIBLE, signup.findViewById(R.id.confirm_password_error).getVisibility());
        signup.findViewById(R.id.sign_up_btn).performClick();
        assertTrue(awaitDialogTexts().contains(signup.getString(R.string.confirm_password_wrong_password)));
        type(signup, R.id.et_confirm_password, "Secret#123");
        type(signup, R.id.et_phone_number, "(415) 555-0142");
        signup.findViewById(R.id.sign_up_btn).performClick();

        assertEquals(HomeNavigationActivity.class.getName(), awaitStarted(signup).getComponent().getClassName());
        // The stand-in holds the new user, enrolled at the chosen building (Globex Tower, 200).
        assertEquals("Carol", backend.store().userByEmailPublic("carol@example.com").get("firstName"));
        assertEquals(Collections.singleton(200L), backend.store().enrolledBuildingsOf("carol@example.com"));
    }

    @Test
    public void referralLandingShowsTheReferrerAndGoesOnToSignUpAtTheirCompany() throws Exception {
        backend = AppLaunch.startBackend();
        online();
        launch();
        // A referral link opens the landing with its code (what the deep-link manager starts).
        Activity landing = show(WelteVexActivity.class, WelteVexActivity.newIntent(RuntimeEnvironment.getApplication(), "ALICE1"));
        TextView referrer = landing.findViewById(R.id.tv_referrer_info);
        await(() -> referrer.getText().toString().contains("Alice") ? true : null);
        // Alice, enrolled at Acme, referred; the stand-in's referral coupon is worth $5.
        assertTrue(referrer.getText().toString(), referrer.getText().toString().contains("Alice"));
        assertTrue(referrer.getText().toString(), referrer.getText().toString().contains("$5"));
        assertTrue(referrer.getText().toString(), referrer.getText().toString().startsWith("Alice invited you to Pelteria"));

        landing.findViewById(R.id.bt_get_started).performClick();
        Intent signup = awaitStarted(landing);
        assertEquals(SignupActivity.class.getName(), signup.getComponent().getClassName());
        List<UiSignupLocation> locations = Parcels.unwrap(signup.getParcelableExtra(SignupActivity.EXTRA_LOCATIONS));
        assertEquals("Acme Corp", locations.get(0).getAccountName());
        // The code is kept for the sign-up form.
        Activity form = show(SignupActivity.class, signup);
        assertEquals("ALICE1", ((EditText) form.findViewById(R.id.et_referralCode)).getText().toString());
        // The building's row gives its street with the city and state.
        assertEquals("1 Main Street, Springfield IL", ((TextView) AppLaunch.rowAt(form.findViewById(R.id.rv_locations), 0).itemView.findViewById(R.id.tv_location_subtitle)).getText().toString());
        // Changing the location and coming back keeps both the phone number and the code.
        type(form, R.id.et_phone_number, "(415) 555-0142");
        form.findViewById(R.id.tv_change_location).performClick();
        FragmentActivity search = pickFromSearch("acme");
        search.findViewById(R.id.bt_next_enroll).performClick();
        Activity back = show(SignupActivity.class, AppLaunch.startedScreen(search, SignupActivity.class));
        assertEquals("4155550142", ((EditText) back.findViewById(R.id.et_phone_number)).getText().toString().replaceAll("\\D", ""));
        assertEquals("ALICE1", ((EditText) back.findViewById(R.id.et_referralCode)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void signedInFindYourCompanyEnrolsTheSelectedLocation() throws Exception {
        logInAsAlice();
        FragmentActivity search = pickFromSearch("globex");
        assertEquals(search.getString(R.string.enroll), ((TextView) search.findViewById(R.id.bt_next_enroll)).getText().toString());
        search.findViewById(R.id.bt_next_enroll).performClick();
        // Enrolment starts, the screen closes, and the stand-in holds Alice at Globex Tower too.
        await(() -> search.isFinishing() ? true : null);
        await(() -> backend.store().enrolledBuildingsOf("alice@example.com").contains(200L) ? true : null);
        assertEquals(new HashSet<>(Arrays.asList(100L, 200L)), backend.store().enrolledBuildingsOf("alice@example.com"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anExpiredSessionSignsOutAndReturnsToTheSplash() throws Exception {
        logInAsAlice();
        backend.store().expireSessions("alice@example.com");
        // Back in the app, enrolling at one more company is a signed-in call; the server answers
        // 401 (so may the app's own refreshes on coming back): the app signs out and starts the
        // splash afresh.
        FragmentActivity search = pickFromSearch("globex");
        search.findViewById(R.id.bt_next_enroll).performClick();
        Intent restart = AppLaunch.startedScreen(search, SplashActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        leaveApp();
        Activity splash = show(SplashActivity.class, restart);
        assertTrue(splash.findViewById(R.id.bt_login).isShown());
        assertEquals(null, nextScreen(splash));
    }

    @Test
    public void signupTokenLinkOpensTheSignUpFormFilledFromTheServer() throws Exception {
        backend = AppLaunch.startBackend();
        online();
        // The invitation's Branch link, opened on the device: the splash receives it.
        Activity splash = launchLink("https://pelteria.app.link/a/invite?channel=signup&t=acme-signup-token");

        Intent signup = AppLaunch.startedScreen(splash, SignupActivity.class);
        assertEquals("acme-signup-token", signup.getStringExtra(SignupActivity.EXTRA_BRANCH_SIGNUP_TOKEN));
        Activity form = show(SignupActivity.class, signup);
        // The stand-in's token: its phone number is in the form,
        EditText phone = form.findViewById(R.id.et_phone_number);
        await(() -> phone.length() > 0 ? true : null);
        assertEquals("5551230000", phone.getText().toString().replaceAll("\\D", ""));
        // and its two buildings are the form's locations (the list sits below the fold here)
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.rv_locations)).getAdapter().getItemCount());
        // Both start chosen; a tap on the second row leaves it out: the marks tell the two apart by colour, with no "Location" word.
        RecyclerView rows = form.findViewById(R.id.rv_locations);
        AppLaunch.tap(rows, AppLaunch.rowAt(rows, 1).itemView);
        CompoundButton chosen = AppLaunch.rowAt(rows, 0).itemView.findViewById(R.id.cb_location), left = AppLaunch.rowAt(rows, 1).itemView.findViewById(R.id.cb_location);
        assertTrue(chosen.getText() + "/" + left.getText() + " tint " + chosen.getButtonTintList(), chosen.getText().length() + left.getText().length() == 0 && chosen.getButtonTintList() == null
                && ((GradientDrawable) chosen.getButtonDrawable().getCurrent()).getColor().getDefaultColor() != ((GradientDrawable) left.getButtonDrawable().getCurrent()).getColor().getDefaultColor());
    }

    @Test
    public void referralLinkStoresTheCodeAndOpensTheLanding() throws Exception {
        backend = AppLaunch.startBackend();
        online();
        Activity splash = launchLink("https://pelteria.app.link/a/share?channel=popup_referrals&code=ALICE1");

        Intent landing = AppLaunch.startedScreen(splash, WelteVexActivity.class);
        Activity screen = show(WelteVexActivity.class, landing);
        TextView referrer = screen.findViewById(R.id.tv_referrer_info);
        await(() -> referrer.getText().toString().contains("Alice") ? true : null);
        assertTrue(referrer.getText().toString(), referrer.getText().toString().contains("Alice"));
        // The code is kept for the sign-up form.
        String form = RuntimeEnvironment.getApplication().getSharedPreferences("pelteria.app", 0)
                .getString("com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.signupFormDetails", "");
        assertTrue(form, form.contains("\"ALICE1\""));
    }

    @Test
    public void aForcedExperimentVariantIsKept() throws Exception {
        backend = AppLaunch.startBackend();
        online();
        Activity list = forcedExperiments(launch());
        Spinner variants = AppLaunch.rowAt(list.findViewById(R.id.rv_experiments), 0).itemView.findViewById(R.id.sp_variants);
        // Another variant than the one in force (the app may have drawn either override).
        int pick = variants.getSelectedItemPosition() == 2 ? 1 : 2;
        String forced = variants.getItemAtPosition(pick).toString();
        variants.setSelection(pick);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pelteria.app", 0);
        AppLaunch.waitFor(() -> forced.endsWith("> " + prefs.getString("first_and_last_name_experiment.forced", null)));

        // Opened again (the app restarted), the screen shows the forced variant.
        leaveApp();
        Activity again = forcedExperiments(launch());
        Spinner shown = AppLaunch.rowAt(again.findViewById(R.id.rv_experiments), 0).itemView.findViewById(R.id.sp_variants);
        assertEquals(forced, shown.getSelectedItem().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theSignUpFormsTermsAndPrivacyOpenInTheWebView() throws Exception {
        Activity form = signupFormAt("globex");
        TextView terms = form.findViewById(R.id.tv_terms);
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        String[][] pages = {{form.getString(R.string.tos_url), form.getString(R.string.terms_of_use)},
                {form.getString(R.string.privacy_url), form.getString(R.string.privacy_policy)}};
        assertEquals(pages.length, links.length);
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(terms);
            Activity web = show(WebViewActivity.class, AppLaunch.startedScreen(form, WebViewActivity.class));
            assertEquals(pages[i][0], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
            assertEquals(pages[i][1], ((Toolbar) web.findViewById(R.id.appbar)).getTitle().toString());
            // A mail link on the page goes on to the web view (no host to match the sign-in ones).
            WebView webView = web.findViewById(R.id.webview);
            assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("mailto:support@example.com")));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFailedHumanCheckOffersTheContactForm() throws Exception {
        Activity form = signupFormAt("globex");
        backend.store().rejectHumanChecks = true;
        fillSignup(form, "dave@example.com");
        form.findViewById(R.id.sign_up_btn).performClick();
        assertTrue(awaitDialogTexts().contains("We could not verify you are human"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        Activity web = show(WebViewActivity.class, AppLaunch.startedScreen(form, WebViewActivity.class));
        String page = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The form is prefilled with the chosen company.
        assertEquals("Globex", Uri.parse(page).getQueryParameter("p3"));
        assertEquals(form.getString(R.string.contact_customer_support), ((Toolbar) web.findViewById(R.id.appbar)).getTitle().toString());
        assertEquals(null, backend.store().userByEmailPublic("dave@example.com"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void signingUpWithATakenEmailLeadsToSignIn() throws Exception {
        Activity form = signupFormAt("globex");
        fillSignup(form, "alice@example.com");
        form.findViewById(R.id.sign_up_btn).performClick();
        assertTrue(awaitDialogTexts().contains(form.getString(R.string.email_exists)));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted(form).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void signingUpWithAReferralCodeCreditsTheReferrer() throws Exception {
        Activity form = signupFormAt("globex");
        fillSignup(form, "erin@example.com");
        form.findViewById(R.id.enter_code_bt).performClick();
        AppLaunch.idle();
        type(form, R.id.et_referralCode, " alice1 ");
        form.findViewById(R.id.sign_up_btn).performClick();

        assertEquals(HomeNavigationActivity.class.getName(), awaitStarted(form).getComponent().getClassName());
        // The code is sent trimmed and in capitals: the stand-in finds Alice as the referrer.
        assertEquals(backend.store().userByEmailPublic("alice@example.com").get("id"),
                backend.store().userByEmailPublic("erin@example.com").get("referredBy"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void findYourCompanyByCurrentLocationAfterTheExplainer() throws Exception {
        backend = AppLaunch.startBackend();
        online();
        Activity splash = launch();
        splash.findViewById(R.id.bt_get_started).performClick();
        FragmentActivity search = (FragmentActivity) show(SearchActivity.class, awaitStarted(splash));
        // The explainer's OK asks for the location permission; the user grants it.
        DialogFragment explainer = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag(FindaPelteriaDialogFragment.TAG);
        // It says what OK is for, above its two buttons.
        AppLaunch.assertLaidOut(explainer.getDialog().getWindow().getDecorView(), R.id.tv_finda_pelteria_explainer, R.id.bt_maybe_later, R.id.bt_ok);
        explainer.getDialog().findViewById(R.id.bt_ok).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(search).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<?> controller = shown.get(shown.size() - 1);
        controller.pause();
        search.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, search.getSupportFragmentManager().findFragmentByTag(FindaPelteriaDialogFragment.TAG));

        // The device stands at Globex Tower: only the buildings near it are found.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.79);
        here.setLongitude(-122.4);
        shadowOf(locations).simulateLocation(here);
        RecyclerView results = search.findViewById(R.id.rv_search);
        AppLaunch.waitFor(() -> AppLaunch.rowTexts(results).contains("Globex"));
        assertTrue(AppLaunch.rowTexts(results).toString(), !AppLaunch.rowTexts(results).contains("Acme Corp"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void cantFindYourCompanyEmailsSupport() throws Exception {
        backend = AppLaunch.startBackend();
        online();
        launch();
        FragmentActivity search = pickFromSearch("acme");
        // "Don't see your company?" below the results: the dialog's e-mail support writes to support.
        RecyclerView results = search.findViewById(R.id.rv_search);
        AppLaunch.rowAt(results, results.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.bt_dont_see_location).performClick();
        assertTrue(awaitDialogTexts().contains(search.getString(R.string.cant_find_location)));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        Intent chooser = shadowOf(search).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(search.getString(R.string.pelteria_info_support_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(android.util.Patterns.EMAIL_ADDRESS.matcher(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]).matches());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void webSignUpReturnsTheNonceAndOpensHome() throws Exception {
        backend = AppLaunch.startBackend();
        online();
        backend.store().setFlag("use_auth0_authentication", true);
        launch();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pelteria.app", 0);
        await(() -> prefs.getBoolean("com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.useAuth0Authentication", false) ? true : null);
        FragmentActivity search = pickFromSearch("globex");
        search.findViewById(R.id.bt_next_enroll).performClick();

        // The sign-up page opens for the chosen building (Globex 20, Globex Tower 200).
        ShadowActivity.IntentForResult request = shadowOf(search).getNextStartedActivityForResult();
        Activity web = show(WebViewActivity.class, request.intent);
        WebView webView = web.findViewById(R.id.webview);
        String page = shadowOf(webView).getLastLoadedUrl();
        assertTrue(page, page.startsWith(backend.url() + "/register?") && page.endsWith("&flags=account_20_building_200"));
        String callback = webPage(backend, "/register", "https://signup/", "first_name", "Frank", "last_name", "Hill",
                "email", "frank@example.com", "password", "Secret#123", "flags", Uri.parse(page).getQueryParameter("flags"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(callback)));
        assertEquals(Uri.parse(callback).getQueryParameter("nonce"), shadowOf(web).getResultIntent().getStringExtra("nonce"));

        // The search exchanges the nonce for the new user's session and opens Home.
        shadowOf(search).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(web).getResultIntent());
        assertNotNull(AppLaunch.startedScreen(search, HomeNavigationActivity.class));
        assertNotNull(new app.sharedpreferences.SharedPreferencesManager(prefs, new com.google.gson.Gson()).getSessionToken());
        // The sign-up page enrolled the new user at the chosen building.
        assertEquals(Collections.singleton(200L), backend.store().enrolledBuildingsOf("frank@example.com"));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens secret settings with the splash's code and from there the forced experiments screen. */
    private Activity forcedExperiments(Activity splash) {
        EditText code = splash.findViewById(R.id.et_settings);
        code.setText(splash.getString(R.string.general_secret_settings));
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Activity settings = show(SecretSettingsActivity.class, AppLaunch.startedScreen(splash, SecretSettingsActivity.class));
        settings.findViewById(R.id.bt_app_experiments).performClick();
        return show(ForcedExperimentsActivity.class, AppLaunch.startedScreen(settings, ForcedExperimentsActivity.class));
    }

    /** The sign-up form for the first company the search finds for the text (signed out). */
    private Activity signupFormAt(String company) throws Exception {
        backend = AppLaunch.startBackend();
        online();
        launch();
        FragmentActivity search = pickFromSearch(company);
        search.findViewById(R.id.bt_next_enroll).performClick();
        return show(SignupActivity.class, AppLaunch.startedScreen(search, SignupActivity.class));
    }

    private static void fillSignup(Activity form, String email) {
        type(form, R.id.et_first_name, "Dana");
        type(form, R.id.et_last_name, "Lee");
        type(form, R.id.et_email, email);
        type(form, R.id.et_password, "Secret#123");
        type(form, R.id.et_confirm_password, "Secret#123");
        type(form, R.id.et_phone_number, "(415) 555-0177");
    }

    /** Posts the form to one of the stand-in's web pages as a browser would; returns where it redirects. */
    private static String webPage(Backend backend, String path, String returnTo, String... fields) throws Exception {
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).followSslRedirects(false)
                .sslSocketFactory(backend.sslSocketFactory(), backend.trustManager()).build();
        FormBody.Builder form = new FormBody.Builder().add("return_to", returnTo);
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        try (Response response = browser.newCall(new Request.Builder().url(backend.url() + path).post(form.build()).build()).execute()) {
            return response.header("Location");
        }
    }


    /**
     * The device opens a Branch link: Android hands it to the splash (the manifest's link filter),
     * and Branch resolves it through its API, here the stand-in's (Branch's own API URL setting).
     */
    private Activity launchLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        return show(SplashActivity.class, view);
    }

    /** Alice logs in from the splash; the app is left once Home has been started. */
    private void logInAsAlice() throws Exception {
        LoginActivity login = openLogin();
        submit(login, "alice@example.com", "password1");
        assertEquals(HomeNavigationActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        leaveApp();
    }

    /** Opens the location search as the app does, answers the explainer, searches and picks the first result. */
    private FragmentActivity pickFromSearch(String text) {
        FragmentActivity search = (FragmentActivity) show(SearchActivity.class, SearchActivity.newIntent(RuntimeEnvironment.getApplication()));
        DialogFragment explainer = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag(FindaPelteriaDialogFragment.TAG);
        if (explainer != null) {
            explainer.getDialog().findViewById(R.id.bt_maybe_later).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        EditText query = search.findViewById(R.id.et_search);
        query.setText(text);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_search);
        await(() -> results.getChildCount() > 1 ? true : null);
        results.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    /** Starts the app and taps the splash's log-in button; with web login off it opens LoginActivity. */
    private LoginActivity openLogin() throws Exception {
        backend = AppLaunch.startBackend();
        online();
        return (LoginActivity) show(LoginActivity.class, logInFrom(launch()));
    }

    /** Taps the splash's log-in button; with web login off it opens LoginActivity. */
    private static Intent logInFrom(Activity splash) {
        splash.findViewById(R.id.bt_login).performClick();
        Intent intent = awaitStarted(splash);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the launcher activity as AppLaunch.startLauncher does, keeping it to leave the app later. */
    private Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return show(SplashActivity.class, intent);
    }

    /** Starts a screen with the intent the app built, through created, started and resumed. */
    private <T extends Activity> Activity show(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        shown.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The user leaves the app: every screen shown goes through paused, stopped and destroyed. */
    private void leaveApp() {
        for (ActivityController<?> controller : shown) {
            controller.pause().stop().destroy();
        }
        shown.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device is online (its active network reaches the internet, over Wi-Fi) and has its id. */
    private static void online() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c0e7d1b3a46");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Signs in on the stand-in's web login page as a browser would; returns where it redirects. */
    private static String signInPage(Backend backend, String email, String password) throws Exception {
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).followSslRedirects(false)
                .sslSocketFactory(backend.sslSocketFactory(), backend.trustManager()).build();
        Request post = new Request.Builder().url(backend.url() + "/login")
                .post(new FormBody.Builder().add("return_to", "https://login/").add("email", email).add("password", password).build())
                .build();
        try (Response response = browser.newCall(post).execute()) {
            return response.header("Location");
        }
    }

    /** A main-frame navigation of the web view to the given address. */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static void submit(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }

    /** The next screen the given one starts, waiting for the back-end's answer (at most 10 s). */
    private static Intent awaitStarted(Activity activity) {
        return await(() -> nextScreen(activity));
    }

    /** The next started activity of the app, past the system's permission requests; null if none. */
    private static Intent nextScreen(Activity activity) {
        for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null; intent = shadowOf(activity).getNextStartedActivity()) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    /** The texts of the latest dialog that is not the loading dialog. */
    private static List<String> awaitDialogTexts() {
        return await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                return null;
            }
            List<String> texts = AppLaunch.shownTexts(dialog.getWindow().getDecorView());
            return texts.isEmpty() ? null : texts;
        });
    }

    private static <T> T await(Supplier<T> probe) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null || System.currentTimeMillis() > end) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
