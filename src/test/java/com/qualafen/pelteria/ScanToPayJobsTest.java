package com.qualafen.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;
import com.qualafen.pelteria.scenes.scan_to_pay.JalriLorActivity;
import com.qualafen.pelteria.ui.order_details.OrderDetailsActivity;
import com.qualafen.pelteria.ui.splash.SplashActivity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import backend.Backend;

/**
 * Scan to pay, from the app's start against the back-end stand-in: the seed user signs in through
 * the splash's web login, then the splash routes a data= link to JalriLorActivity; codes reach the
 * scanner through the camera stand-in (CameraSource.showCodes).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "h2000dp") // the whole bag on one screen
public class ScanToPayJobsTest {
    private static final String CAFE_CODE = "{\"cafeLocationId\":\"cafe-100\"}";
    private static final String TACO_UPC = "0001234500011";
    private static final String RAMEN_UPC = "0001234500021";
    private static final String PAD_THAI_UPC = "0001234500022";

    private Backend backend;
    private Application app;
    private Activity splash;
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = AppLaunch.startBackend();
        // Crashlytics' handler (no handler behind it here) would hide a crash's cause
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        // A device has an ANDROID_ID (the app sends it as its device id); Robolectric's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        splash = AppLaunch.loginSplash(backend);
        AppLaunch.signIn(splash, backend, AppLaunch.SEED_EMAIL, AppLaunch.SEED_PASSWORD);
    }

    @After
    public void stopBackend() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void linkDataOpensAnEmptyBagAtTheCafe() throws Exception {
        JalriLorActivity scan = openFromLink(CAFE_CODE);

        waitFor(() -> shown(scan).contains(scan.getString(R.string.add_an_item)));
        assertTrue(scan.findViewById(R.id.ivEmptyBag).isShown());
        assertFalse("nothing shows the progress bar", scan.findViewById(R.id.progress).isShown());
    }

    @Test
    public void scanningAnItemCodeAddsItToTheBag() throws Exception {
        JalriLorActivity scan = openFromLink(CAFE_CODE);
        waitFor(() -> shown(scan).contains(scan.getString(R.string.add_an_item)));

        scanCode(scan, new Barcode(13, RAMEN_UPC));

        // Ramen 12.00 less the Acme subsidy of 5.00; tax 8.75% of 7.00
        waitFor(() -> shown(scan).contains("Ramen"));
        assertTrue(shown(scan).contains("$7.00"));
        assertTrue(shown(scan).contains("$0.61"));
        assertTrue(shown(scan).contains("$7.61"));
    }

    @Test
    public void anotherItemJoinsTheBag() throws Exception {
        JalriLorActivity scan = bagWithRamen();

        scanCode(scan, new Barcode(13, PAD_THAI_UPC));

        // 7.00 + 11.00 (the subsidy went to the ramen); tax 8.75% of 18.00
        waitFor(() -> shown(scan).contains("Pad thai"));
        assertTrue(shown(scan).containsAll(List.of("Ramen", "$7.00", "$11.00", "$18.00", "$1.58", "$19.58")));
    }

    @Test
    public void codeWithItemsShowsTheCartWithRewardsAndCouponsAndAppliesACoupon() throws Exception {
        JalriLorActivity scan = openFromLink(cafeCodeWithRamen());

        // 12.00 less the 5.00 subsidy, 8.75% tax: 7.61 due, 10 points a whole dollar; Alice's
        // WELCOME5 coupon is offered
        waitFor(() -> shown(scan).contains(scan.getString(R.string.you_will_earn_points, "70")));
        assertTrue(shown(scan).containsAll(List.of("Ramen", "$7.00", "$7.61", "$5.00")));

        scan.findViewById(R.id.llImage).performClick();

        // 7.61 less the 5.00 coupon
        waitFor(() -> shown(scan).contains("$2.61"));
        assertTrue(shown(scan).contains(scan.getString(R.string.negative_values, "$5.00")));
        assertTrue(shown(scan).contains(scan.getString(R.string.you_will_earn_points, "20")));
    }

    @Test
    public void paymentMethodsListsGooglePayAndTheSavedCard() throws Exception {
        JalriLorActivity scan = bagWithRamen();

        View sheet = openPaymentMethods(scan);

        List<String> rows = shown(sheet.findViewById(R.id.rvPaymentMethods));
        rows.retainAll(List.of(scan.getString(R.string.google_pay) + " " + scan.getString(R.string.google_pay), "Work card 1111"));
        assertEquals(List.of(scan.getString(R.string.google_pay) + " " + scan.getString(R.string.google_pay), "Work card 1111"), rows);
        // the title and its hint first, Edit, "Saved payment methods" over the list, the add button last
        AppLaunch.assertLaidOut(sheet, R.id.tvTitle, R.id.tvTitle2, R.id.tvEdit, R.id.textView4, R.id.rvPaymentMethods, R.id.btnAddPayment);
    }

    @Test
    public void payingWithNothingDueCompletesTheOrderAndDoneGoesHome() throws Exception {
        JalriLorActivity scan = openFromLink(CAFE_CODE);
        waitFor(() -> shown(scan).contains(scan.getString(R.string.add_an_item)));
        // the taco's 4.50 (+ tax) is within the 5.00 Acme subsidy
        scanCode(scan, new Barcode(13, TACO_UPC));
        waitFor(() -> shown(scan).contains("Carne asada taco"));
        assertTrue(scan.findViewById(R.id.linkValue).isShown());
        assertFalse(scan.findViewById(R.id.creditCardButton).isShown() || scan.findViewById(R.id.googlePayButton).isShown());
        // The pay button shows its word.
        assertEquals(List.of(scan.getString(R.string.lbl_link_value)), shown(scan.findViewById(R.id.paymentButton)));

        scan.findViewById(R.id.paymentButton).performClick();

        waitFor(() -> scan.findViewById(R.id.mainPage).isShown());
        String title = ((TextView) scan.findViewById(R.id.toolbarTitle)).getText().toString();
        assertTrue(title, title.startsWith(scan.getString(R.string.receipt_for_order, "")));
        assertTrue(shown(scan).contains("Carne asada taco"));
        // nothing was paid: the receipt's total is 4.50 + 0.39 tax less the 4.89 subsidy
        assertTrue(shown(scan).toString(), shown(scan).contains("$0.00"));

        scan.findViewById(R.id.paymentButton).performClick();
        Intent home = shadowOf(scan).getNextStartedActivity();
        assertEquals(HomeNavigationActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void cardDraggedToTheTopBecomesTheDefaultAndPaysTheOrder() throws Exception {
        JalriLorActivity scan = bagWithRamen();
        View sheet = openPaymentMethods(scan);
        sheet.findViewById(R.id.tvEdit).performClick();
        RecyclerView methods = sheet.findViewById(R.id.rvPaymentMethods);
        waitFor(() -> sheet.findViewById(R.id.tvDone).isShown() && methods.getChildCount() == 2
                && methods.getChildAt(1).findViewById(R.id.delete_payment_btn).isShown());

        drag(methods, 1, 0);

        // the saved card (Work card 1111) now pays: the card button, and the bag's payment row
        waitFor(() -> scan.findViewById(R.id.creditCardButton).isShown() && shown(scan).contains("1111"));
        assertFalse(scan.findViewById(R.id.googlePayButton).isShown());

        ShadowDialog.getLatestDialog().dismiss();
        scan.findViewById(R.id.paymentButton).performClick();

        waitFor(() -> scan.findViewById(R.id.mainPage).isShown());
        assertTrue(shown(scan).containsAll(List.of("Ramen", "$7.61", "1111")));
    }

    @Test
    public void cardAddedThroughTheTokenizerIsListedAsTheDefault() throws Exception {
        JalriLorActivity scan = bagWithRamen();
        View sheet = openPaymentMethods(scan);
        sheet.findViewById(R.id.btnAddPayment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_credit_card_number)).setText("4242424242424242");
        ((EditText) form.findViewById(R.id.et_expiration_date)).setText("1230");
        ((EditText) form.findViewById(R.id.et_cvv)).setText("123");
        // typed key by key: the field's mask puts in the ZIP+4 hyphen
        for (char key : "941051234".toCharArray()) {
            ((EditText) form.findViewById(R.id.et_postcode)).append(String.valueOf(key));
        }
        // "Card details" above the fields, the add button below them
        AppLaunch.assertLaidOut(form, R.id.tvTitle, R.id.til_credit_card_number, R.id.til_expiration_date, R.id.til_cvv, R.id.til_postcode, R.id.btnAddPayment);

        form.findViewById(R.id.btnAddPayment).performClick();

        // the tokenizer's token is saved as the default card: the sheet lists it first, and it pays
        // (the sheet's list, not the form, whose typed number holds 4242 too)
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.rvPaymentMethods) != null
                && shown(ShadowDialog.getLatestDialog().findViewById(R.id.rvPaymentMethods)).stream().anyMatch(text -> text.endsWith("4242")));
        List<String> rows = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rvPaymentMethods));
        int added = 0;
        while (!rows.get(added).endsWith("4242")) {
            added++;
        }
        assertTrue(rows.toString(), added < rows.indexOf("Work card 1111") && added < rows.indexOf(scan.getString(R.string.google_pay) + " " + scan.getString(R.string.google_pay)));
        waitFor(() -> scan.findViewById(R.id.creditCardButton).isShown());
    }

    @Test
    public void payingWithGooglePayCompletesTheOrder() throws Exception {
        JalriLorActivity scan = bagWithRamen();
        // and a taco of another vendor: 7.00 + 4.50, tax 8.75% of 11.50
        scanCode(scan, new Barcode(13, TACO_UPC));
        waitFor(() -> shown(scan).contains("$12.51"));
        assertTrue(scan.findViewById(R.id.googlePayButton).isShown());
        // Back and title on top, the bag, then the help line and the Google Pay button at the bottom.
        AppLaunch.assertLaidOut(scan.getWindow().getDecorView(), R.id.btBack, R.id.toolbarTitle, R.id.rvCart, R.id.titleText, R.id.googlePayButton);

        scan.findViewById(R.id.paymentButton).performClick();

        // the Google Pay sheet asks for the amount due; the user confirms
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog googlePay = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown(googlePay.getWindow().getDecorView()).stream().anyMatch(text -> text.contains("USD 12.51")));
        googlePay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> scan.findViewById(R.id.mainPage).isShown());
        String title = ((TextView) scan.findViewById(R.id.toolbarTitle)).getText().toString();
        assertTrue(title, title.startsWith(scan.getString(R.string.receipt_for_order, "")));
        assertTrue(shown(scan).containsAll(List.of("Ramen", "Carne asada taco", "$12.51")));

        // the order opens from the Orders tab with both vendors' items, its payment naming the card the sheet showed
        Activity home = Robolectric.buildActivity(HomeNavigationActivity.class, HomeNavigationActivity.createIntent(app)).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navBottom)).setSelectedItemId(R.id.action_orders);
        RecyclerView orders = home.findViewById(R.id.rvOrders);
        waitFor(() -> AppLaunch.rowTexts(orders).contains("Ramen, Carne asada taco"));
        assertTrue(AppLaunch.rowTexts(orders).toString(), AppLaunch.rowTexts(orders).contains("Noodle Bar, Taco Truck"));
        AppLaunch.clickLatchReopens();
        AppLaunch.clickRow(orders, "Ramen, Carne asada taco");
        Activity details = Robolectric.buildActivity(OrderDetailsActivity.class, AppLaunch.startedScreen(home, OrderDetailsActivity.class)).setup().get();
        waitFor(() -> AppLaunch.rowTexts(details.findViewById(R.id.rv_order_details)).contains("Visa ending in 4242"));
        assertEquals(1, java.util.Collections.frequency(AppLaunch.rowTexts(details.findViewById(R.id.rv_order_details)), "Visa ending in 4242"));
        assertTrue(AppLaunch.rowTexts(details.findViewById(R.id.rv_order_details)).containsAll(List.of("Ramen", "Carne asada taco")));
    }

    // ------------------------------------------------------------------ helpers

    /** The code a cafe prints for a ramen: the cafe's event now and the ramen of its noodle bar. */
    private String cafeCodeWithRamen() {
        Map<String, Object> event = backend.store().cafeEventNow("cafe-100");
        Object eventVendorId = null;
        for (Object vendor : (List<?>) event.get("eventVendors")) {
            if (String.valueOf(((Map<?, ?>) vendor).get("vendorId")).equals("502")) {
                eventVendorId = ((Map<?, ?>) vendor).get("eventVendorId");
            }
        }
        return "{\"eventId\":\"" + event.get("id") + "\",\"items\":{\"" + eventVendorId
                + "\":[{\"count\":1,\"menuItem\":{\"id\":\"5021\",\"priceType\":0,\"quantity\":1.0}}]}}";
    }

    /** Opened at the cafe from a link, with a ramen scanned into the bag. */
    private JalriLorActivity bagWithRamen() throws Exception {
        JalriLorActivity scan = openFromLink(CAFE_CODE);
        waitFor(() -> shown(scan).contains(scan.getString(R.string.add_an_item)));
        scanCode(scan, new Barcode(13, RAMEN_UPC));
        waitFor(() -> shown(scan).contains("Ramen"));
        return scan;
    }

    /**
     * The running splash gets a data= link, as Android hands it one (onNewIntent); returns the scan
     * screen the splash opens for it.
     */
    private JalriLorActivity openFromLink(String json) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pelteria.app/scan?data=" + encode(json)))
                .setClass(app, SplashActivity.class);
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // what the splash started before the link
        }
        ((SplashActivity) splash).onNewIntent(view);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(JalriLorActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(JalriLorActivity.class, next).setup().get();
    }

    /** Taps the bag's payment row's edit: the payment methods sheet opens; returns its content. */
    private View openPaymentMethods(JalriLorActivity scan) throws Exception {
        scan.findViewById(R.id.tvEdit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Work card 1111"));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A finger holds the row at from until the drag starts, moves it over the row at to, and lifts. */
    private static void drag(RecyclerView list, int from, int to) throws Exception {
        View row = list.getChildAt(from);
        View target = list.getChildAt(to);
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        float endY = target.getTop() - row.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // the finger moves and lifts within one frame (the list's auto-scroll waits for frames)
        for (int step = 1; step <= 4; step++) {
            float at = y + (endY - y) * step / 4;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, at, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, endY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** The camera sees the code; the scanner's button then shows it and is pressed. */
    private void scanCode(JalriLorActivity scan, Barcode code) throws Exception {
        View addItem = findText(scan.findViewById(R.id.rvCart),
                scan.getString(R.string.add_an_item), scan.getString(R.string.add_more_items));
        addItem.performClick();
        SurfaceView camera = scan.findViewById(R.id.cameraView);
        assertTrue(camera.isShown());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(camera).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(CameraSource.showCodes(code));
        View submit = scan.findViewById(R.id.submitOrder);
        waitFor(submit::isShown);
        submit.performClick();
    }

    private static String encode(String json) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (OutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static List<String> shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    private static List<String> shown(View root) {
        return AppLaunch.shownTexts(root);
    }

    private static View findText(View root, String... texts) {
        for (String text : texts) {
            View found = findTextIn(root, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no view shows " + String.join(" or ", texts));
    }

    private static View findTextIn(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findTextIn(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** AppLaunch.waitFor (5 s), each round also moving the main looper's clock on by 20 ms. */
    private static void waitFor(AppLaunch.Condition condition) {
        AppLaunch.waitFor(condition, 5000, Duration.ofMillis(20));
    }

    @Test
    public void linkDataAtAFreshStartOpensOneBag() throws Exception {
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // what the sign-in started
        }
        // Signed in, the app starts anew from a data= link: Home, with one scan screen over it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pelteria.app/scan?data=" + encode(CAFE_CODE)))
                .setClass(app, SplashActivity.class);
        Activity fresh = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int home = 0;
        int scans = 0;
        for (Intent next; (next = shadowOf(fresh).getNextStartedActivity()) != null; ) {
            String started = next.getComponent() == null ? "" : next.getComponent().getClassName();
            home += started.equals(HomeNavigationActivity.class.getName()) ? 1 : 0;
            scans += started.equals(JalriLorActivity.class.getName()) ? 1 : 0;
        }
        assertEquals(List.of(1, 1), List.of(home, scans));
    }
}
