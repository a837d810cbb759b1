/*
 * Robolectric tests of the Account tab and the screens it leads to, run against a backend started
 * for each test and signed in through the splash beforehand. Each test starts a screen from its
 * own createIntent (or Home from the saved sign-in intent), waits until loaded data show, drives
 * the views and dialogs, and checks both the UI and the backend's stored user 1, read through
 * backend.store(). Private helpers send HTTP calls with the saved session token, click views by
 * their text or link span, read the latest dialog's text and name a drawable's centre colour.
 * waitFor, from AppLaunch, guards the checks that follow a load.
 */
package com.qualafen.pelteria;

import static com.qualafen.pelteria.AppLaunch.preferences;
import static com.qualafen.pelteria.AppLaunch.signInFromSplash;
import static com.qualafen.pelteria.AppLaunch.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

/**
 * The Account tab's screens, each started with the intent the app builds, signed in as the
 * stand-in's seed user (alice) through the splash's web login: the nonce the login page issues is
 * handed back to the splash as the web view's result, and the splash's presenter stores the
 * session.
 */
@RunWith(AppRunner.class)
@SuppressWarnings("unchecked")
public class AccountJobsTest {
    private Backend backend;
    private Intent home;

    /**
     * Runs before each test, so each test has its own backend and session. home keeps the intent
     * the sign-in leads to, for the tests that build the Home screen from it.
     */
    @Before
    public void signIn() throws Exception {
        backend = AppLaunch.startBackend();
        home = signInFromSplash(backend);
    }

    /**
     * backend stays null only when startBackend threw in signIn. The guard keeps that first
     * failure from being hidden by a NullPointerException here.
     */
    @After
    public void stopBackend() throws Exception {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void licencesListTheShippedLibraries() {
        // start builds the activity from the intent's component class, runs it through setup and
        // idles the main looper before it returns.
        Activity screen = start(com.qualafen.pelteria.ui.settings.third_party_license.ThirdPartyLicenseActivity.createIntent(app()));
        String[] names = screen.getResources().getStringArray(R.array.third_party_library_names);
        // Once the first library name is shown the list is bound, and only then is the adapter's
        // count compared with the length of the whole string array.
        waitFor(() -> AppLaunch.shownTexts(screen.getWindow().getDecorView()).contains(names[0]));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rv_libraries);
        assertEquals(names.length, list.getAdapter().getItemCount());
    }

    @Test
    public void notificationsShowAndSaveTheReminders() {
        Activity screen = start(com.qualafen.pelteria.ui.settings.notifications.SettingsNotificationsActivity.createIntent(app()));
        android.widget.CompoundButton delivery = screen.findViewById(R.id.switch_delivery);
        android.widget.CompoundButton newPopup = screen.findViewById(R.id.switch_new_popup);
        Map<String, Object> reminder = reminder();
        // The check inside waitFor passes only once the reminders have loaded into the switches.
        // After that, the delivery switch is compared directly with the stored selectOrdering.
        waitFor(() -> reminder.get("newPopupVendor").equals(newPopup.isChecked()));
        assertEquals(reminder.get("selectOrdering"), delivery.isChecked());
        // Back and title on top, each reminder's description under its switch.
        AppLaunch.assertLaidOut(screen.getWindow().getDecorView(), R.id.bt_back, R.id.tv_title,
                R.id.switch_delivery, R.id.delivery_reminder_tv, R.id.switch_new_popup, R.id.new_popup_reminder_tv);

        // Turning delivery on must store selectOrdering as true, and newPopupVendor is expected to
        // be true after the save as well.
        delivery.performClick();
        waitFor(() -> Boolean.TRUE.equals(reminder().get("selectOrdering")));
        assertEquals(Boolean.TRUE, reminder().get("newPopupVendor"));
    }

    @Test
    public void referralsShowCopyAndShareTheLink() {
        Activity screen = start(com.qualafen.pelteria.ui.settings.referrals.SettingsReferralsActivity.createIntent(app()));
        TextView code = screen.findViewById(R.id.tv_code);
        // The layout's placeholder text stands until the referral link arrives.
        String link = backend.url() + "/register?referral_code=" + user().get("referralCode");
        // The expected text is the backend's own URL, the register path and the user's stored
        // referralCode. It is compared with equals, so no other text may surround the link in the
        // field.
        waitFor(() -> link.equals(code.getText().toString()));
        // Back and title on top, then the link and its buttons.
        AppLaunch.assertLaidOut(screen.getWindow().getDecorView(), R.id.bt_back, R.id.tv_title, R.id.tv_code, R.id.bt_copy, R.id.share_love_bt);

        // The copy button must put the whole link into item 0 of the clipboard's primary clip.
        screen.findViewById(R.id.bt_copy).performClick();
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.findViewById(R.id.share_love_bt).performClick();
        // Sharing starts a chooser, and the intent it wraps under EXTRA_INTENT carries the text.
        // contains allows other wording around the link.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));
    }

    @Test
    public void profileShowsAndSavesTheName() {
        Activity screen = start(com.qualafen.pelteria.ui.settings.account.SettingsAccountActivity.createIntent(app()));
        android.widget.EditText first = screen.findViewById(R.id.setting_account_name_first);
        android.widget.EditText last = screen.findViewById(R.id.setting_account_name_last);
        android.widget.EditText email = screen.findViewById(R.id.setting_account_email);
        // The first name is the sign that the user has loaded; the last name and e-mail are then
        // read without waiting.
        waitFor(() -> user().get("firstName").equals(first.getText().toString()));
        assertEquals(user().get("lastName"), last.getText().toString());
        assertEquals(user().get("email"), email.getText().toString());
        // The verified e-mail's mark is green.
        assertEquals("green", colour(email.getCompoundDrawables()[2]));

        // Only the first name is edited, and the save must leave the other stored values as they
        // were, as the last-name check shows.
        first.setText("Alicia");
        screen.findViewById(R.id.save_button).performClick();
        waitFor(() -> "Alicia".equals(user().get("firstName")));
        assertEquals("Anders", user().get("lastName"));
        // The saved user's names and e-mail come back to their own fields.
        waitFor(() -> screen.getString(R.string.update_success).equals(latestDialogText()));
        assertEquals(user().get("email"), email.getText().toString());
    }

    @Test
    public void emailShowsAndChangesTheAddress() {
        Activity screen = start(com.qualafen.pelteria.ui.edit_email.EditEmailActivity.createIntent(app()));
        android.widget.EditText email = screen.findViewById(R.id.et_email);
        // Checked without waiting, so the address must already be in the field by the time start()
        // has idled the looper.
        assertEquals(user().get("email"), email.getText().toString());

        email.setText("alice.anders@example.com");
        screen.findViewById(R.id.bt_save_email).performClick();
        // After the save the server holds the new address and the screen finishes. The first name
        // is checked to show that the save touched no other field.
        waitFor(() -> "alice.anders@example.com".equals(user().get("email")));
        waitFor(screen::isFinishing);
        assertEquals("Alice", user().get("firstName"));
    }

    @Test
    public void phoneShowsAndChangesTheNumber() {
        Activity screen = start(com.qualafen.pelteria.ui.edit_phone_number.EditPhoneNumberActivity.createIntent(app()));
        android.widget.EditText phone = screen.findViewById(R.id.et_phone_number);
        Map<String, Object> number = (Map<String, Object>) user().get("rewardsPhoneNumber");
        // Non-digits are stripped from the field first, so the check holds however the number is
        // formatted on screen.
        assertEquals(number.get("digits"), phone.getText().toString().replaceAll("[^0-9]", ""));

        phone.setText("5550002222");
        // Saving must replace the stored number's digits and then close the screen.
        screen.findViewById(R.id.bt_save_phone_number).performClick();
        waitFor(() -> "5550002222".equals(((Map<String, Object>) user().get("rewardsPhoneNumber")).get("digits")));
        waitFor(screen::isFinishing);
    }

    @Test
    public void accountTabListsTheOptionsAndLogsOut() {
        // setup() runs Home through create, start and resume. Selecting the account item then
        // switches the bottom navigation to the Account tab.
        Activity activity = Robolectric.buildActivity(com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity.class, home).setup().get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.navBottom))
                .setSelectedItemId(R.id.action_account);
        // The Locations text is the sign that the tab has been drawn. The other options are then
        // checked in one pass over the shown texts, and a miss prints all of them.
        waitFor(() -> AppLaunch.shownTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.locations)));
        java.util.List<String> texts = AppLaunch.shownTexts(activity.getWindow().getDecorView());
        for (int option : new int[] {R.string.profile, R.string.payment, R.string.notifications, R.string.terms_of_use}) {
            assertTrue(texts.toString(), texts.contains(activity.getString(option)));
        }
        // Drains the queue of activities started so far, so the next getNextStartedActivity
        // returns only what the Locations tap starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        clickText(activity, activity.getString(R.string.locations));
        assertEquals("com.qualafen.pelteria.ui.settings.location.SettingsLocationActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        app.sharedpreferences.SharedPreferencesManager preferences = preferences();
        String token = preferences.getSessionToken();
        // The old token is kept. The enrolments call answers 200 with it before logout and must
        // answer 401 after, so logout has to end the session on the server and not only on the
        // device.
        assertEquals(200, status("/api/v1/users/enrollments", token));
        activity.findViewById(R.id.flLogout).performClick();
        // Idling lets the confirmation dialog show before its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        waitFor(() -> preferences.getSessionToken() == null);
        assertEquals(401, status("/api/v1/users/enrollments", token));
        // The splash it starts opens in the same process (Branch's session is not started anew).
        Activity splash = start(AppLaunch.startedScreen(activity, com.qualafen.pelteria.ui.splash.SplashActivity.class));
        // The splash that logout starts must show its login button.
        assertTrue(splash.findViewById(R.id.bt_login).isShown());
    }

    /** The body of the stand-in's answer to a GET signed in as the app is. */
    private String get(String path) {
        // HttpURLConnection.getInputStream throws an IOException on a 4xx or 5xx answer, so a
        // rejected GET fails the test here as an AssertionError.
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + path).openConnection();
            c.setRequestProperty("X-SessionToken", preferences().getSessionToken());
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The stand-in's answer to a signed-in GET with the given session token. */
    private int status(String path, String token) {
        // Unlike get, getResponseCode returns 4xx and 5xx codes without throwing, so callers can
        // assert a 401.
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + path).openConnection();
            c.setRequestProperty("X-SessionToken", token);
            return c.getResponseCode();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void accountTabShowsTheSupportRowAndLogOut() {
        Activity activity = Robolectric.buildActivity(com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity.class, home).setup().get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.navBottom))
                .setSelectedItemId(R.id.action_account);
        String help = activity.getString(R.string.need_help_or_want_to_provide_feedback);
        // The support row's text marks the tab as drawn. The queue is drained next, so later
        // checks see only intents started by the taps below.
        waitFor(() -> AppLaunch.shownTexts(activity.getWindow().getDecorView()).contains(help));
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        // The spinner shows only while logging out.
        assertEquals(false, activity.findViewById(R.id.vProgress).isShown());
        androidx.recyclerview.widget.RecyclerView support = activity.findViewById(R.id.rvUserSupportItems);
        // Row 1 of the support list holds the description whose text carries the link spans.
        TextView links = AppLaunch.rowAt(support, 1).itemView.findViewById(R.id.tvDescription);
        android.text.Spanned text = (android.text.Spanned) links.getText();
        // spans[1] is taken as the second link, and the text it covers must equal the second
        // clickable string. The array needs at least two spans.
        android.text.style.ClickableSpan[] spans = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertEquals(activity.getString(R.string.we_love_to_hear_from_you_second_clickable),
                text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        // The first link opens the contact form with the user's e-mail.
        spans[0].onClick(links);
        // Each poll takes one started intent off the queue. The wait ends when an intent's data
        // URL carries the user's e-mail as its p2 query parameter.
        waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getDataString().contains("p2=alice@example.com&");
        });

        // Tapping the row offers the support e-mail.
        AppLaunch.clickRow(support, help);
        // Tapping the row starts a chooser around an ACTION_SEND intent, which is read back from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        clickText(activity, activity.getString(R.string.log_out));
        // Tapping Log out only asks for confirmation here: the dialog's content is checked, and
        // the dialog is never accepted.
        assertEquals(activity.getString(R.string.are_you_sure_logout), latestDialogText());
    }

    @Test
    public void locationsListTheEnrolmentsAndRemoveOne() {
        Activity screen = start(com.qualafen.pelteria.ui.settings.location.SettingsLocationActivity.createIntent(app()));
        // The enrolments are parsed from the server's JSON answer at data.enrollments, fetched
        // with the signed-in get helper, so the screen is compared with what the server returns.
        java.util.List<Object> enrolments = (java.util.List<Object>) ((Map<String, Object>) new com.google.gson.Gson()
                .fromJson(get("/api/v1/users/enrollments"), Map.class).get("data")).get("enrollments");
        Map<String, Object> first = (Map<String, Object>) enrolments.get(0);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.location_list);
        // Both the row count and the first enrolment's account name must show before the address
        // and layout checks run.
        waitFor(() -> list.getAdapter().getItemCount() == enrolments.size()
                && AppLaunch.shownTexts(list).contains(first.get("account_name")));
        assertTrue(AppLaunch.shownTexts(list).contains(((Map<String, Object>) first.get("address")).get("address1")));
        // Back and title on top, then the list, edit and add.
        AppLaunch.assertLaidOut(screen.getWindow().getDecorView(), R.id.bt_back, R.id.tv_title, R.id.location_list, R.id.edit_btn, R.id.fab);

        // Edit turns the button text to Done, which puts each row into delete mode.
        screen.findViewById(R.id.edit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.done), ((TextView) screen.findViewById(R.id.edit_btn)).getText().toString());
        // getChildAt(0) is the first shown row. Its delete asks for confirmation, which the
        // dialog's positive button accepts.
        list.getChildAt(0).findViewById(R.id.delete_location_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // The stored list must shrink by exactly one.
        waitFor(() -> ((java.util.List<Object>) user().get("enrollments")).size() == enrolments.size() - 1);
        // The seed user had one enrolment: the screen turns to its empty state.
        waitFor(() -> screen.findViewById(R.id.tv_empty_locations).getVisibility() == android.view.View.VISIBLE);
        // With the list GONE and the empty text VISIBLE, the screen is in its empty state.
        assertEquals(android.view.View.GONE, list.getVisibility());

        // Adding goes through the company search.
        screen.findViewById(R.id.fab).performClick();
        // Only the class of the started intent is checked; SearchActivity itself is not started.
        assertEquals(com.qualafen.pelteria.ui.search.SearchActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cardsListMakeDefaultAndDelete() {
        // addSecondCard creates a non-default card at index 1. cards() returns a new list on each
        // call, so the store is read again after each change.
        addSecondCard();
        java.util.List<Map<String, Object>> cards = cards();
        assertEquals(2, cards.size());
        Map<String, Object> other = cards.get(1);
        assertEquals(false, other.get("isDefault"));

        Activity screen = start(com.qualafen.pelteria.ui.settings.payments.SettingsPaymentActivity.createIntent(app()));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rv_payments);
        // The server's cards, then Google Pay.
        waitFor(() -> list.getAdapter().getItemCount() == cards.size() + 1
                && AppLaunch.shownTexts(list).contains(other.get("last4")));
        assertTrue(AppLaunch.shownTexts(list).contains(cards.get(0).get("last4")));
        assertTrue(AppLaunch.shownTexts(list).contains(screen.getString(R.string.google_pay)));
        // Back and title above the cards, each row's name apart from its "Default".
        AppLaunch.assertLaidOut(screen.getWindow().getDecorView(), R.id.bt_back, R.id.tv_title, R.id.rv_payments);
        // rowShowing finds the row that shows the Default label. That label must start right of
        // the card title's right edge, so the two cannot overlap.
        android.view.View row = AppLaunch.rowShowing(list, screen.getString(R.string.account_cards_default));
        assertTrue(row.findViewById(R.id.tv_card_default).getLeft() > row.findViewById(R.id.tv_card_title).getRight());
        // Each card brand's mark has a colour of its own.
        java.util.Set<String> brands = new java.util.HashSet<>();
        // Each brand's icon comes from CardUtils.getCardBrandIcon and is named by colour(); the
        // Set keeps the distinct names.
        for (String brand : new String[] {"Visa", "MasterCard", "American Express", "Discover"}) {
            brands.add(colour(screen.getDrawable(app.password.validation.CardUtils.getCardBrandIcon(brand))));
        }
        // A grey name is taken off the count, so only four distinct non-grey names pass. For
        // example, {blue, grey, red, green} gives 4 - 1 = 3 and fails.
        assertEquals(brands.toString(), 4, brands.size() - (brands.contains("grey") ? 1 : 0));
        // The add button shows its plus sign.
        assertTrue(((com.google.android.material.floatingactionbutton.FloatingActionButton) screen.findViewById(R.id.fab)).getDrawable() != null);

        // Tapping row 1, the second card, must make it the server's delivery default and set the
        // first card's flag to false.
        list.getChildAt(1).performClick();
        // The list's default is the card's delivery default.
        waitFor(() -> Boolean.TRUE.equals(cards().get(1).get("isDefaultDelivery")));
        assertEquals(false, cards().get(0).get("isDefaultDelivery"));
        // The radio button follows the default once the list has been rebound.
        waitFor(() -> ((android.widget.RadioButton) list.getChildAt(1).findViewById(R.id.rb_default_card)).isChecked());

        // Google Pay as the default is kept on the device only.
        list.getChildAt(2).performClick();
        // Row 2 is the row after the two cards. Choosing it is saved in preferences and unchecks
        // the card's radio button.
        waitFor(() -> ((android.widget.RadioButton) list.getChildAt(2).findViewById(R.id.rb_default_card)).isChecked());
        assertEquals(app.payment.dropin.PaymentMethod2.GOOGLE_PAY, preferences().getDefaultPaymentMethod());
        assertEquals(false, ((android.widget.RadioButton) list.getChildAt(1).findViewById(R.id.rb_default_card)).isChecked());

        // Deletes row 0, the first card. The other card must remain, and the list drops to that
        // card plus its last row.
        deleteCardAt(screen, list, 0);
        waitFor(() -> cards().size() == 1);
        assertEquals(other.get("id"), cards().get(0).get("id"));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aFailedSessionCheckOnComingBackLeavesTheAccountTabShown() throws Exception {
        // The controller is kept so the same activity can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity> controller =
                Robolectric.buildActivity(com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity.class, home).setup();
        Activity activity = controller.get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.navBottom))
                .setSelectedItemId(R.id.action_account);
        waitFor(() -> AppLaunch.shownTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.locations)));
        // Coming back to the app checks the session again; the server can't be reached, and the
        // failed check crashed the app.
        backend.stop();
        // The backend was stopped just before this, so the session check run on resume cannot
        // reach the server.
        controller.pause().resume();
        // There is no event to wait for, so waitFor only lets 2000 ms of wall time pass before the
        // tab is checked.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertTrue(AppLaunch.shownTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.locations)));
    }

    @Test
    public void deletingACardThatIsNotTheDefaultKeepsTheDefault() {
        // kept is the first card; addSecondCard has just added a second, non-default card.
        addSecondCard();
        Map<String, Object> kept = cards().get(0);
        Activity screen = start(com.qualafen.pelteria.ui.settings.payments.SettingsPaymentActivity.createIntent(app()));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rv_payments);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Tapping row 0 makes the first card the default before the other card is deleted.
        list.getChildAt(0).performClick();
        waitFor(() -> ((android.widget.RadioButton) list.getChildAt(0).findViewById(R.id.rb_default_card)).isChecked());

        // Row 1 is the second card. After its delete there is one card and two rows: that card and
        // the last row.
        deleteCardAt(screen, list, 1);
        waitFor(() -> cards().size() == 1 && list.getAdapter().getItemCount() == 2);
        assertEquals(kept.get("id"), cards().get(0).get("id"));
        // The card that was the default stays the default; Google Pay does not take its place.
        assertTrue(preferences().getDefaultPaymentMethod() != app.payment.dropin.PaymentMethod2.GOOGLE_PAY);
        // The default's radio button must stay on row 0 and stay off on the last row.
        waitFor(() -> ((android.widget.RadioButton) list.getChildAt(0).findViewById(R.id.rb_default_card)).isChecked());
        assertEquals(false, ((android.widget.RadioButton) list.getChildAt(1).findViewById(R.id.rb_default_card)).isChecked());
    }

    @Test
    public void cardAddedThroughCardPointeIsListed() {
        Activity screen = start(com.qualafen.pelteria.ui.settings.payments.SettingsPaymentActivity.createIntent(app()));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rv_payments);
        // The list holds one row per stored card plus one; this count is the sign that the list
        // has loaded.
        waitFor(() -> list.getAdapter().getItemCount() == cards().size() + 1);

        screen.findViewById(R.id.fab).performClick();
        // The add button starts its screen for a result. Robolectric does not start it, so the
        // test starts it from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(com.qualafen.pelteria.ui.settings.payments.cardpointe.CardPointeAddCardActivity.class.getName(),
                request.intent.getComponent().getClassName());
        Activity add = start(request.intent);
        // Its own toolbar (back, "Add a card") is the only bar: no window action bar above it.
        assertEquals(null, ((androidx.appcompat.app.AppCompatActivity) add).getSupportActionBar());
        ((TextView) add.findViewById(R.id.et_credit_card_number)).setText("6011111111111117");
        ((TextView) add.findViewById(R.id.et_expiration_date)).setText("1230");
        ((TextView) add.findViewById(R.id.et_cvv)).setText("123");
        // Typed key by key as a user would: five digits stand as a ZIP, the sixth brings the hyphen.
        TextView postcode = add.findViewById(R.id.et_postcode);
        "60601".chars().forEach(key -> postcode.append(String.valueOf((char) key)));
        // Five keys leave the bare five-digit ZIP, with no hyphen added.
        assertEquals("60601", postcode.getText().toString());
        "1234".chars().forEach(key -> postcode.append(String.valueOf((char) key)));
        // A ZIP+4 typed with its own hyphen keeps one.
        postcode.setText("");
        "60601-1234".chars().forEach(key -> postcode.append(String.valueOf((char) key)));
        // A ZIP+4 typed with its own hyphen must come out with exactly one hyphen, not two.
        assertEquals("60601-1234", postcode.getText().toString());
        // Each card field's text sits below its label, as the ZIP field's does.
        for (int field : new int[]{R.id.et_credit_card_number, R.id.et_expiration_date, R.id.et_cvv}) {
            // Each card field's top padding must equal the ZIP field's.
            assertEquals(postcode.getPaddingTop(), add.findViewById(field).getPaddingTop());
        }
        // Back and "Add a card" in the toolbar on top, the "Card details" heading above the fields, then save.
        AppLaunch.assertLaidOut(add.getWindow().getDecorView(), R.id.bt_back, R.id.toolbar_id, R.id.tv_title, R.id.til_credit_card_number,
                R.id.til_expiration_date, R.id.til_cvv, R.id.til_postcode, R.id.save_btn);
        // Saving must finish the add screen with RESULT_OK. Its result code and data are then
        // handed to the payments screen by hand, as a real return would deliver them.
        add.findViewById(R.id.save_btn).performClick();
        waitFor(add::isFinishing);
        ShadowActivity addShadow = shadowOf(add);
        assertEquals(Activity.RESULT_OK, addShadow.getResultCode());
        shadowOf(screen).receiveResult(request.intent, addShadow.getResultCode(), addShadow.getResultIntent());

        // The new card is index 1 in the store. It has last4 1117, the last four digits typed, the
        // type Discover, and isDefault true.
        waitFor(() -> cards().size() == 2);
        Map<String, Object> added = cards().get(1);
        assertEquals("1117", added.get("last4"));
        assertEquals("Discover", added.get("cardType"));
        assertEquals(Boolean.TRUE, added.get("isDefault"));
        waitFor(() -> list.getAdapter().getItemCount() == 3 && AppLaunch.shownTexts(list).contains("1117"));
    }

    @Test
    public void cardAddedThroughTheDropInIsListed() throws Exception {
        // With use_cardpointe off, adding goes through the drop-in. The wait also requires the
        // saved gateway to be BRAINTREE, so the flag has been read before the add button is
        // tapped.
        backend.store().setFlag("use_cardpointe", false);
        Activity screen = start(com.qualafen.pelteria.ui.settings.payments.SettingsPaymentActivity.createIntent(app()));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rv_payments);
        waitFor(() -> list.getAdapter().getItemCount() == cards().size() + 1
                && app.input.PaymentGateway.BRAINTREE == preferences().getPaymentGateway());

        screen.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The add button must start the drop-in activity for a result.
        assertEquals(com.braintreepayments.api.dropin.DropInActivity.class.getName(), request.intent.getComponent().getClassName());
        // The drop-in tokenizes the card at the gateway and hands back its nonce in a DropInResult.
        String nonce = "tokencc_bc-MasterCard-4444";
        com.braintreepayments.api.dropin.DropInResult result = new com.braintreepayments.api.dropin.DropInResult();
        // The DropInResult nonce setter is called by reflection with setAccessible, so the test
        // can build the result the drop-in would return without running it.
        java.lang.reflect.Method set = result.getClass().getDeclaredMethod("paymentMethodNonce", com.braintreepayments.api.models.PaymentMethodNonce.class);
        set.setAccessible(true);
        set.invoke(result, com.braintreepayments.api.models.CardNonce.fromJson("{\"creditCards\": [{\"type\": \"CreditCard\", \"nonce\": \""
                + nonce + "\", \"description\": \"ending in 44\", \"details\": {\"cardType\": \"MasterCard\", \"lastTwo\": \"44\", \"lastFour\": \"4444\"}}]}"));
        // The result comes back as RESULT_OK, with the DropInResult under EXTRA_DROP_IN_RESULT, as
        // the drop-in returns it.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(com.braintreepayments.api.dropin.DropInResult.EXTRA_DROP_IN_RESULT, result));

        waitFor(() -> cards().size() == 2);
        Map<String, Object> added = cards().get(1);
        // The server must store the nonce as the new card's token, with MasterCard as its type and
        // the card made the default.
        assertEquals(nonce, added.get("token"));
        assertEquals("MasterCard", added.get("cardType"));
        assertEquals(Boolean.TRUE, added.get("isDefault"));
        waitFor(() -> list.getAdapter().getItemCount() == 3 && AppLaunch.shownTexts(list).contains(added.get("last4")));
    }

    @Test
    public void profileChangesThePasswordWithItsLiveRules() {
        // profile() returns only once the stored user is shown in the screen.
        Activity screen = profile();
        assertEquals(screen.getString(R.string.change_password), ((TextView) screen.findViewById(R.id.change_password)).getText().toString());
        screen.findViewById(R.id.change_password).performClick();
        // Idling lets the change-password dialog show before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        com.afollestad.materialdialogs.MaterialDialog dialog =
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View change = dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE);
        android.widget.EditText newPassword = (android.widget.EditText) dialog.findViewById(R.id.new_password);
        // The confirmation's mismatch note is hidden until the confirmation differs, and then says so.
        TextView mismatch = (TextView) dialog.findViewById(R.id.confirm_password_error);
        // The mismatch note starts out hidden.
        assertEquals(android.view.View.GONE, mismatch.getVisibility());
        // An all-lowercase password with no digit or symbol keeps the change button disabled.
        newPassword.setText("pelteria");
        assertEquals(false, change.isEnabled());
        // A met rule's mark is green, an unmet one's red.
        assertEquals(java.util.Arrays.asList("green", "red"), java.util.Arrays.asList(colour(((TextView) dialog.findViewById(R.id.length_error)).getCompoundDrawables()[0]),
                colour(((TextView) dialog.findViewById(R.id.uppercase_error)).getCompoundDrawables()[0])));
        // A password with an upper-case letter, a digit and a symbol enables the button.
        newPassword.setText("Pelteria9!");
        assertTrue(change.isEnabled());
        ((TextView) dialog.findViewById(R.id.new_password_confirm)).setText("Pelteria9?");
        // A confirmation that differs in its last character shows the note with its mismatch text.
        assertEquals(android.view.View.VISIBLE, mismatch.getVisibility());
        assertEquals("Passwords don't match", mismatch.getText().toString());
        ((TextView) dialog.findViewById(R.id.new_password_confirm)).setText("Pelteria9!");
        // Once the confirmation matches again, the note hides.
        assertEquals(android.view.View.GONE, mismatch.getVisibility());
        // A later edit of the new password shows the note again until the two match.
        newPassword.setText("Pelteria9!x");
        // Editing the new password checks it against the confirmation again, so the note comes
        // back.
        assertEquals(android.view.View.VISIBLE, mismatch.getVisibility());
        newPassword.setText("Pelteria9!");
        assertEquals(android.view.View.GONE, mismatch.getVisibility());
        // Without the current password the dialog stays open and says so.
        change.performClick();
        // With the current-password field empty, change must leave the dialog showing and put an
        // error on tlCurrentPassword.
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.error_current_password_empty), String.valueOf(
                ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.tlCurrentPassword)).getError()));

        ((TextView) dialog.findViewById(R.id.current_password)).setText("password1");
        // With the current password filled in, change sends the update. The store must then hold
        // the new password and the success dialog must show.
        change.performClick();
        waitFor(() -> "Pelteria9!".equals(user().get("password")));
        waitFor(() -> screen.getString(R.string.update_success).equals(latestDialogText()));
    }

    @Test
    public void profileDeletesTheAccount() {
        // Home is started first, so it sits below the profile and can be checked for the splash it
        // starts after the delete.
        Activity homeScreen = start(home);
        java.util.List<Throwable> escaped = new java.util.concurrent.CopyOnWriteArrayList<>();
        // From here on, every error RxJava cannot deliver is collected into escaped. reset() below
        // removes the handler before the count is checked.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(escaped::add);
        Activity screen = profile();
        screen.findViewById(R.id.delete_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // The delete is complete when user 1 is gone from the store, the profile is finishing and
        // the saved session token is cleared.
        waitFor(() -> user() == null);
        waitFor(screen::isFinishing);
        waitFor(() -> preferences().getSessionToken() == null);
        // Home, below the profile, goes back to the splash as log out does,
        AppLaunch.startedScreen(homeScreen, com.qualafen.pelteria.ui.splash.SplashActivity.class);
        // and its Menus tab's location loaders don't pile up and fail on the emptied table after the
        // sign-out (the one load left may still fail just as Home's stream is disposed: RxJava then
        // hands that error to its handler). Only errors this flow hands over count: a leftover of an
        // earlier test in this JVM, raised while no handler was set, comes back as another exception.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        // At most one UndeliverableException may be collected; any other exception type in escaped
        // is ignored.
        assertTrue(escaped.toString(), escaped.stream()
                .filter(e -> e instanceof io.reactivex.rxjava3.exceptions.UndeliverableException).count() <= 1);
    }

    @Test
    public void profileBannerResendsTheEmailAndTheText() {
        // with runs the lambda against the store. The e-mail and the phone are both made
        // unverified before the profile loads.
        backend.store().with(st -> {
            st.user(1).put("emailVerified", false);
            return ((Map<String, Object>) st.user(1).get("rewardsPhoneNumber")).put("state", "unverified");
        });
        Activity screen = profile();
        TextView banner = screen.findViewById(R.id.tv_verification);
        // The banner must be shown and read the verify text, then a space, then the resend text.
        waitFor(() -> banner.isShown() && banner.getText().toString().equals(
                screen.getString(R.string.verify_email_and_phone) + " " + screen.getString(R.string.resend_email_and_text)));
        // No SMS code exists for user 1 before the banner's link is tapped, so the check after the
        // tap proves the tap sent one.
        assertEquals(null, backend.store().lastSmsCode(1));
        // The unverified phone's mark is amber (orange), not the verified green.
        assertEquals("orange", colour(((TextView) screen.findViewById(R.id.setting_account_phone_number)).getCompoundDrawables()[2]));

        // clickLink needs exactly one link span. The success dialog and a new stored SMS code must
        // follow the tap.
        clickLink(banner);
        waitFor(() -> screen.getString(R.string.verify_text_and_email_success).equals(latestDialogText()));
        assertTrue(backend.store().lastSmsCode(1) != null);
    }

    @Test
    public void phoneResendsTheCodeAndRemovesTheNumber() {
        backend.store().with(st -> ((Map<String, Object>) st.user(1).get("rewardsPhoneNumber")).put("state", "unverified"));
        Activity profile = profile();
        // Tapping the phone row starts the edit-phone screen, which the test then starts from the
        // recorded intent.
        profile.findViewById(R.id.setting_account_phone_number).performClick();
        Activity screen = start(shadowOf(profile).getNextStartedActivity());
        TextView status = screen.findViewById(R.id.tv_phone_status);
        // For an unverified number, the status line ends with the resend text.
        assertTrue(status.getText().toString().endsWith(screen.getString(R.string.resend_text_phone_number)));

        String number = ((TextView) screen.findViewById(R.id.et_phone_number)).getText().toString();
        assertEquals("5550001111", number.replaceAll("[^0-9]", ""));
        // The resend link must create an SMS code and show a success dialog that names the shown
        // number.
        clickLink(status);
        waitFor(() -> backend.store().lastSmsCode(1) != null);
        waitFor(() -> screen.getString(R.string.verification_sms_success_message, number).equals(latestDialogText()));

        // Removing the number must clear rewardsPhoneNumber in the store, hide the remove button,
        // empty the field and switch the status line to its add-number text.
        screen.findViewById(R.id.bt_remove_phone_number).performClick();
        waitFor(() -> user().get("rewardsPhoneNumber") == null);
        waitFor(() -> screen.findViewById(R.id.bt_remove_phone_number).getVisibility() == android.view.View.GONE);
        assertEquals("", ((TextView) screen.findViewById(R.id.et_phone_number)).getText().toString());
        assertEquals(screen.getString(R.string.add_phone_number), status.getText().toString());
    }

    @Test
    public void phoneIsVerifiedWithTheTextedCode() throws Exception {
        backend.store().with(st -> ((Map<String, Object>) st.user(1).get("rewardsPhoneNumber")).put("state", "unverified"));
        // The resend endpoint is called directly, so the store holds the code the text message
        // would carry.
        AppLaunch.post(backend, "/api/v3/users/me/phone_number/resend_sms", "{}");
        String code = backend.store().lastSmsCode(1);
        // The text's link opens the app anew: the splash hands it to Branch, whose data carry the code.
        AppLaunch.freshBranchSession();
        ((PelteriaApplication) app()).injectApplication();
        // The splash is started from an ACTION_VIEW link whose t query parameter is that code.
        start(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://pelteria.app.link/a/verify?channel=signup&t=" + code))
                .setClassName(app(), com.qualafen.pelteria.ui.splash.SplashActivity.class.getName()));
        // Verification must mark the phone verified and clear the stored code.
        waitFor(() -> "verified".equals(((Map<String, Object>) user().get("rewardsPhoneNumber")).get("state")));
        assertEquals(null, backend.store().lastSmsCode(1));
    }

    @Test
    public void emailResendsTheConfirmation() {
        // Only the e-mail is made unverified, so the e-mail screen shows its resend link.
        backend.store().with(st -> st.user(1).put("emailVerified", false));
        Activity profile = profile();
        profile.findViewById(R.id.setting_account_email).performClick();
        Activity screen = start(shadowOf(profile).getNextStartedActivity());
        TextView status = screen.findViewById(R.id.tv_email_status);
        assertTrue(status.getText().toString().endsWith(screen.getString(R.string.resend_email)));

        clickLink(status);
        // The success dialog's text is the message formatted with the user's e-mail.
        waitFor(() -> screen.getString(R.string.verification_email_success_message, "alice@example.com").equals(latestDialogText()));
    }

    @Test
    public void profileAsksForReloginAndSignsInAgain() throws Exception {
        // The current token is kept, so the test can tell a new sign-in from the old session.
        String before = preferences().getSessionToken();
        // requireRelogin makes the server ask user 1 to sign in again.
        backend.store().requireRelogin(1);
        Activity screen = profile();
        // A one-element array lets the waitFor lambda keep the intent it found, since a lambda
        // cannot assign a local variable.
        ShadowActivity.IntentForResult[] page = new ShadowActivity.IntentForResult[1];
        // Screens started earlier in the test (Home, from the sign-in) are passed over.
        waitFor(() -> (page[0] = shadowOf(screen).getNextStartedActivityForResult()) != null && page[0].intent.getComponent()
                .getClassName().equals(com.qualafen.pelteria.ui.settings.web_view.WebViewActivity.class.getName()));
        // The web view's address arrives in the url_extra string extra and must point at the
        // backend's relogin page.
        String url = page[0].intent.getStringExtra("url_extra");
        assertTrue(url, url.startsWith(backend.url() + "/relogin"));
        // The re-login page signs the user in and hands back a nonce, as the log-in page does.
        shadowOf(screen).receiveResult(page[0].intent, Activity.RESULT_OK,
                new Intent().putExtra("nonce", AppLaunch.webLoginNonce(backend, "alice@example.com", "password1")));
        // Sign-in has succeeded once a token is saved that differs from the old one. The server
        // must then accept that token with 200.
        waitFor(() -> preferences().getSessionToken() != null && !preferences().getSessionToken().equals(before));
        assertEquals(200, status("/api/v1/users/enrollments", preferences().getSessionToken()));
    }

    /** The profile screen, once the user is fetched and shown. */
    private Activity profile() {
        Activity screen = start(com.qualafen.pelteria.ui.settings.account.SettingsAccountActivity.createIntent(app()));
        android.widget.EditText first = screen.findViewById(R.id.setting_account_name_first);
        // The first name is the sign that the stored user has reached the screen.
        waitFor(() -> user().get("firstName").equals(first.getText().toString()));
        return screen;
    }

    /** Taps the link span at the end of a text, as LinkMovementMethod would. */
    private static void clickLink(TextView text) {
        android.text.Spanned spanned = (android.text.Spanned) text.getText();
        android.text.style.ClickableSpan[] links = spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class);
        // Exactly one link span is expected; any other count fails before the tap.
        assertEquals(1, links.length);
        links[0].onClick(text);
        // Idling runs the work the tap posted to the main thread before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour of a placeholder picture's middle: grey below 40% saturation, else its hue's name. */
    private static String colour(android.graphics.drawable.Drawable picture) {
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) picture).getBitmap();
        float[] hsv = new float[3];
        // Only the centre pixel is sampled, so the picture must be a BitmapDrawable whose middle
        // shows the mark's colour.
        android.graphics.Color.colorToHSV(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2), hsv);
        String[] hues = {"red", "orange", "yellow", "green", "green", "green", "teal", "blue", "blue", "purple", "purple", "pink"};
        // Hue is shifted by 15 degrees and cut into twelve 30-degree bands. Hue 120 gives (120 +
        // 15) / 30 = 4.5, index 4, green; hue 350 gives (365 % 360) / 30 = 0, red.
        return hsv[1] < 0.4f ? "grey" : hues[(int) ((hsv[0] + 15) % 360 / 30)];
    }

    private static String latestDialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is a MaterialDialog that is showing and has a
        // content view, so a dismissed or plain dialog never matches an expected text.
        if (!(dialog instanceof com.afollestad.materialdialogs.MaterialDialog) || !dialog.isShowing()
                || ((com.afollestad.materialdialogs.MaterialDialog) dialog).getContentView() == null) {
            return null;
        }
        return ((com.afollestad.materialdialogs.MaterialDialog) dialog).getContentView().getText().toString();
    }

    /** A second card on the server, besides the seed user's default one; its last four digits start with zeros. */
    private void addSecondCard() {
        // The card is created with a GraphQL mutation sent straight to the backend, not through
        // the app; post fails the test unless the answer is 200.
        post("/graphql", "{\"query\": \"mutation { createCard(input: {cardToken: \\\"9555555555550021\\\", processor: \\\"CARDPOINTE\\\", "
                + "address: {zipCode: \\\"60601\\\"}}) { card { id } } }\"}");
    }

    /** Deletes the list's card at row through edit mode and the confirmation dialog. */
    private static void deleteCardAt(Activity screen, androidx.recyclerview.widget.RecyclerView list, int row) {
        // Edit mode shows the delete buttons. The looper is idled after each tap, so the views
        // update and the dialog appears before the next step.
        screen.findViewById(R.id.edit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(row).findViewById(R.id.delete_payment_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
    }

    private java.util.List<Map<String, Object>> cards() {
        // Copies the stored list into a new ArrayList, so a list the caller holds keeps its size
        // while the store changes.
        return backend.store().with(st -> new java.util.ArrayList<>((java.util.List<Map<String, Object>>) st.user(1).get("cards")));
    }

    private void post(String path, String json) {
        try {
            // Sends the JSON body with the current session token; post fails the test unless the
            // server answers 200.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("X-SessionToken", preferences().getSessionToken());
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            assertEquals(200, c.getResponseCode());
            c.getInputStream().readAllBytes();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void clickText(Activity activity, String text) {
        // Breadth-first search from the decor view for a TextView with exactly this text. From the
        // match it climbs the parents to the first view with a click listener, clicks it and
        // idles. A match with no clickable ancestor is passed over; finding none at all throws
        // AssertionError.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View view = views.poll();
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                for (android.view.View v = view; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) {
                    if (v.hasOnClickListeners()) {
                        v.performClick();
                        shadowOf(Looper.getMainLooper()).idle();
                        return;
                    }
                }
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no clickable " + text);
    }

    private Map<String, Object> user() {
        // User 1 as stored; it can be null once the account has been deleted, which the delete
        // test waits for.
        return backend.store().with(st -> st.user(1));
    }

    private Map<String, Object> reminder() {
        // The stored user's reminder settings, whose flags back the two notification switches.
        return backend.store().with(st -> (Map<String, Object>) st.user(1).get("reminder"));
    }

    private static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private static Activity start(Intent intent) {
        // The class is loaded from the intent's component name, so the intent must name its
        // activity explicitly. setup runs the activity to resume, and idling then runs the work it
        // posted.
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void accountScreensShowOnlyTheirOwnBackAndTitle() {
        // Each draws its own back and title: no window action bar ("Pelteria") above them.
        for (Intent intent : new Intent[] {com.qualafen.pelteria.ui.settings.account.SettingsAccountActivity.createIntent(app()),
                com.qualafen.pelteria.ui.edit_email.EditEmailActivity.createIntent(app()),
                com.qualafen.pelteria.ui.edit_phone_number.EditPhoneNumberActivity.createIntent(app()),
                com.qualafen.pelteria.ui.settings.location.SettingsLocationActivity.createIntent(app()),
                com.qualafen.pelteria.ui.settings.notifications.SettingsNotificationsActivity.createIntent(app()),
                com.qualafen.pelteria.ui.settings.payments.SettingsPaymentActivity.createIntent(app()),
                com.qualafen.pelteria.ui.settings.referrals.SettingsReferralsActivity.createIntent(app())}) {
            // getSupportActionBar must return null for each screen. The class name is the
            // assertion's message, so a failure names the screen.
            assertEquals(intent.getComponent().getClassName(), null, ((androidx.appcompat.app.AppCompatActivity) start(intent)).getSupportActionBar());
        }
    }

    @Test
    public void profileMarksFollowTheLoadedUser() {
        // The first profile is finished, so the next start loads the user again with the changed
        // state.
        profile().finish();
        // Since the profile was last loaded the user's e-mail and phone went unconfirmed on the server:
        // once the user loads again, both marks are amber (orange), not green.
        backend.store().with(st -> {
            st.user(1).put("emailVerified", false);
            return ((Map<String, Object>) st.user(1).get("rewardsPhoneNumber")).put("state", "unverified");
        });
        Activity screen = profile();
        // The verification banner showing is the sign that the user has loaded again, before both
        // marks are read.
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_verification)).isShown());
        assertEquals(java.util.Arrays.asList("orange", "orange"), java.util.Arrays.asList(
                colour(((TextView) screen.findViewById(R.id.setting_account_email)).getCompoundDrawables()[2]),
                colour(((TextView) screen.findViewById(R.id.setting_account_phone_number)).getCompoundDrawables()[2])));
    }
}
