package com.qualafen.pelteria;

import static com.qualafen.pelteria.AppLaunch.clickRow;
import static com.qualafen.pelteria.AppLaunch.get;
import static com.qualafen.pelteria.AppLaunch.rowAt;
import static com.qualafen.pelteria.AppLaunch.rowTexts;
import static com.qualafen.pelteria.AppLaunch.signInFromSplash;
import static com.qualafen.pelteria.AppLaunch.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;
import com.qualafen.pelteria.ui.cart.CartActivity;
import com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivity;
import com.qualafen.pelteria.ui.menu.MenuActivity;
import com.qualafen.pelteria.ui.settings.payments.cardpointe.CardPointeAddCardActivity;

import backend.Backend;

/**
 * Delivery ordering, from the app's start against the stand-in: the seed user signs in through the
 * splash, then a delivery restaurant's menu, an item with options, the delivery cart and checkout.
 */
@RunWith(AppRunner.class)
public class DeliveryJobsTest {
    private Backend backend;
    private Intent home;

    /**
     * Signs the seed user in as the app does with web login: the splash's "Log in" opens the login
     * page for a result, the page (here posted as its form would be) redirects with a nonce, and the
     * splash's presenter exchanges the nonce for a session and opens Home.
     */
    @Before
    public void signIn() throws Exception {
        backend = AppLaunch.startBackend();
        home = signInFromSplash(backend);
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void menuShowsTheVendorsItems() throws Exception {
        JSONObject event = todaysDeliveryEvent();
        JSONObject vendor = event.getJSONArray("vendors").getJSONObject(1);
        Activity menu = openMenu(vendor);

        JSONArray sections = new JSONObject(get(backend, "/api/v1/select/events/" + event.getLong("id") + "/vendors/"
                + vendor.getLong("id") + "/menu")).getJSONObject("data").getJSONArray("menu");
        RecyclerView list = menu.findViewById(R.id.rv_menu);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> rows = rowTexts(list);
        for (int i = 0; i < sections.length(); i++) {
            assertTrue(rows.toString(), rows.contains(sections.getJSONObject(i).getString("name")));
            JSONArray items = sections.getJSONObject(i).getJSONArray("menu_items");
            for (int j = 0; j < items.length(); j++) {
                JSONObject item = items.getJSONObject(j);
                assertTrue(item.getString("name") + " in " + rows, rows.contains(item.getString("name")));
                assertTrue(dollars(item.getLong("price_cents")) + " in " + rows, rows.contains(dollars(item.getLong("price_cents"))));
            }
        }
        // On a 480x800 screen the list fills the room under the toolbar, the first section's title over its first item.
        list.scrollToPosition(0);
        AppLaunch.assertLaidOut(menu.getWindow().getDecorView(), R.id.appbar, R.id.rv_menu);
        List<String> shown = AppLaunch.shownTexts(list);
        assertTrue(shown.toString(), String.join("|", shown).startsWith(sections.getJSONObject(0).getString("name") + "|"
                + sections.getJSONObject(0).getJSONArray("menu_items").getJSONObject(0).getString("name") + "|"));
    }


    @Test
    public void itemWithOptionsIsAddedToTheServerCart() throws Exception {
        JSONObject event = todaysDeliveryEvent();
        Activity item = openItem(event, "Ramen");
        RecyclerView rows = item.findViewById(R.id.rv);
        // Each option group opens with its options listed under it.
        waitFor(() -> rowTexts(rows).containsAll(java.util.Arrays.asList("Spice", "Hot", "Toppings", "Corn")));
        // Toolbar, images, options, then the quantity and add button, apart on a 480x800 screen.
        AppLaunch.assertLaidOut(item.getWindow().getDecorView(), R.id.toolbar, R.id.image_slider, R.id.indicator, R.id.rv,
                R.id.ibDecrement, R.id.tvQuantity, R.id.ibIncrement, R.id.btCartAction);
        // With no spice chosen (the group asks for one), "Add" says what is missing and sends nothing.
        item.findViewById(R.id.btCartAction).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && AppLaunch.shownTexts(org.robolectric.shadows.ShadowDialog
                .getLatestDialog().getWindow().getDecorView()).contains(item.getString(R.string.unsatisfied_conditions)));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, cartItems().length());
        clickRow(rows, "Hot");
        clickRow(rows, "Corn");
        item.findViewById(R.id.ibIncrement).performClick();
        assertEquals("2", ((TextView) item.findViewById(R.id.tvQuantity)).getText().toString());
        // The cart can't be read, then another delivery's line can't be removed: each time "Add" says so, takes its spinner down and adds nothing.
        addToServerCart(deliveryEventAround(Instant.now().plus(1, ChronoUnit.DAYS)), 5022);
        for (String path : List.of("/api/v1/cart/items", "/api/v1/cart/items/" + cartItems().getJSONObject(0).getLong("id"))) {
            backend.store().failNextRequestTo(path);
            item.findViewById(R.id.btCartAction).performClick();
            waitFor(() -> !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof progress.LoadingDialog) && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof progress.LoadingDialog && d.isShowing()));
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
            assertEquals(1, cartItems().length());
        }
        item.findViewById(R.id.btCartAction).performClick();

        waitFor(() -> cartItems().length() == 2);
        JSONArray cart = cartItems();
        for (int i = 0; i < cart.length(); i++) {
            JSONObject line = cart.getJSONObject(i);
            assertEquals("Ramen", line.getString("name"));
            assertEquals(event.getLong("id"), line.getLong("select_event_id"));
            List<String> options = new ArrayList<>();
            for (int j = 0; j < line.getJSONArray("options").length(); j++) {
                options.add(line.getJSONArray("options").getJSONObject(j).getString("name"));
            }
            assertEquals(java.util.Arrays.asList("Hot", "Corn"), options);
        }
        // The cart's line shows both its options, one under the other.
        RecyclerView lines = openCart().findViewById(R.id.cart_recycler_view);
        waitFor(() -> rowTexts(lines).contains("Ramen"));
        android.view.ViewGroup shown = AppLaunch.rowShowing(lines, "Ramen").findViewById(R.id.ll_order_item_options);
        assertTrue(shown.getChildCount() == 2 && shown.getChildAt(1).getWidth() > 0 && shown.getChildAt(1).getTop() >= shown.getChildAt(0).getBottom());
    }

    @Test
    public void cartShowsItsItemsWithPricing() throws Exception {
        JSONObject event = todaysDeliveryEvent();
        addToServerCart(event, 5022);
        Activity cart = openCart();

        JSONObject pricing = new JSONObject(get(backend, "/api/v1/cart/price")).getJSONObject("data").getJSONObject("pricing");
        String total = price(pricing.getLong("total_cents"));
        TextView checkout = cart.findViewById(R.id.bt_checkout);
        waitFor(() -> checkout.getText().toString().equals(cart.getString(R.string.checkout_with_price, total)));
        RecyclerView rows = cart.findViewById(R.id.cart_recycler_view);
        waitFor(() -> rowTexts(rows).contains("Pad thai"));
        List<String> texts = rowTexts(rows);
        assertTrue(texts.toString(), texts.contains(price(pricing.getLong("subtotal_cents"))));
        assertTrue(texts.toString(), texts.contains(price(pricing.getLong("tax_cents"))));
        // The divider drawn inside the rows' bottom edges is a hairline that leaves the pricing clear.
        assertTrue(cart.getDrawable(R.drawable.cart_divider).getIntrinsicHeight() <= 2 * cart.getResources().getDisplayMetrics().density);
        // The pricing shows once, each amount after its label.
        assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, price(pricing.getLong("total_cents"))));
        for (String line : List.of(cart.getString(R.string.subtotal) + "|" + price(pricing.getLong("subtotal_cents")),
                cart.getString(R.string.tax) + "|" + price(pricing.getLong("tax_cents")), cart.getString(R.string.total) + "|" + price(pricing.getLong("total_cents")))) {
            assertTrue(texts.toString(), String.join("|", texts).contains(line));
        }
        // Under the title, the delivery's time as the app writes times.
        assertEquals(new app.datetime2.ResourceDateFormatter(cart.getResources()).formatMonthDayTime(
                new org.joda.time.DateTime(event.getString("delivery_time"))), ((TextView) cart.findViewById(R.id.subtitle_time)).getText().toString());
        // The cart's parts apart on a 480x800 screen: toolbar, lines and pricing, location, card, checkout.
        AppLaunch.assertLaidOut(cart.getWindow().getDecorView(), R.id.bt_close, R.id.title, R.id.subtitle_time, R.id.cart_recycler_view,
                R.id.cart_location_text, R.id.open_menu_arrow_location, R.id.card_image, R.id.card_text, R.id.open_menu_arrow_card, R.id.bt_checkout);
        // The toolbar shows the cart's title and time after its close button, not the app's name.
        List<String> bar = AppLaunch.shownTexts(cart.findViewById(R.id.toolbar));
        assertEquals(bar.toString(), List.of(cart.getString(R.string.cart), ((TextView) cart.findViewById(R.id.subtitle_time)).getText().toString()), bar);
    }

    @Test
    public void checkoutPlacesTheOrder() throws Exception {
        JSONObject event = todaysDeliveryEvent();
        addToServerCart(event, 5022);
        Activity cart = openCart();
        // Ready once the card, the event's delivery location and the prices have loaded.
        TextView card = cart.findViewById(R.id.card_text);
        TextView location = cart.findViewById(R.id.cart_location_text);
        String lobby = event.getJSONArray("locations").getJSONObject(0).getString("delivery_location_name");
        waitFor(() -> card.getText().toString().contains("1111") && location.getText().toString().equals(lobby)
                && ((TextView) cart.findViewById(R.id.bt_checkout)).getText().toString().contains("$"));

        cart.findViewById(R.id.bt_checkout).performClick();
        Intent placed = AppLaunch.startedScreen(cart, HomeNavigationActivity.class);
        assertEquals(0, cartItems().length());
        JSONArray orders = new JSONObject(get(backend, "/api/v1/select/events/" + event.getLong("id")))
                .getJSONObject("data").getJSONObject("select_event").getJSONArray("select_orders");
        assertEquals(1, orders.length());
        assertEquals("Pad thai", orders.getJSONObject(0).getJSONArray("items").getJSONObject(0).getString("name"));
        // Home's Delivery section shows the order's card before the restaurants: its image and texts in the part a tap opens.
        Activity home = Robolectric.buildActivity(HomeNavigationActivity.class, placed).setup().get();
        String title = home.getString(R.string.order_placed);
        waitFor(() -> rowTexts(home.findViewById(R.id.rv)).contains(title));
        AppLaunch.assertLaidOut(AppLaunch.rowShowing(home.findViewById(R.id.rv), title).findViewById(R.id.horizontalItemPlaced),
                R.id.ivOrderPlaced, R.id.tvTitle, R.id.tvOrderItems, R.id.tvAccountName, R.id.tvDeliveryLocation);
    }

    @Test
    public void cardSheetChoosesTheCardTheOrderIsPaidWith() throws Exception {
        backend.store().setFlag("use_cardpointe", true);
        JSONObject event = todaysDeliveryEvent();
        addToServerCart(event, 5022);
        Activity cart = openCart();
        TextView card = cart.findViewById(R.id.card_text);
        waitFor(() -> card.getText().toString().contains("1111"));

        // The sheet's last row adds a card through the CardPointe form; the card it returns becomes the default.
        cart.findViewById(R.id.rl_card_select).performClick();
        tapRow(sheetList(cart), cart.getString(R.string.add_payment));
        ShadowActivity.IntentForResult form = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(CardPointeAddCardActivity.class.getName(), form.intent.getComponent().getClassName());
        shadowOf(cart).receiveResult(form.intent, Activity.RESULT_OK, new Intent().putExtra("card_number", "9455555555554444")
                .putExtra("card_expiration_date", "0931").putExtra("zip_code", "62701"));
        waitFor(() -> card.getText().toString().contains("4444"));

        // Choosing the first card again in the sheet shows it in the cart and pays the order with it.
        cart.findViewById(R.id.rl_card_select).performClick();
        RecyclerView cards = sheetList(cart);
        waitFor(() -> rowTexts(cards).size() == 3);
        String first = rowTexts(cards).stream().filter(t -> t.endsWith("1111")).findFirst().get();
        tapRow(cards, first);
        waitFor(() -> card.getText().toString().contains("1111"));
        long firstId = cardIdEndingWith("1111");
        cart.findViewById(R.id.bt_checkout).performClick();
        waitFor(() -> cartItems().length() == 0);
        assertEquals(firstId, deliveryOrders(event).getJSONObject(0).getLong("card_id"));
    }

    @Test
    public void locationSheetSetsTheDeliveryLocation() throws Exception {
        JSONObject event = todaysDeliveryEvent();
        addToServerCart(event, 5022);
        Activity cart = openCart();
        TextView location = cart.findViewById(R.id.cart_location_text);
        JSONObject kitchen = event.getJSONArray("locations").getJSONObject(1);
        String lobby = event.getJSONArray("locations").getJSONObject(0).getString("delivery_location_name");
        waitFor(() -> location.getText().toString().equals(lobby)
                && ((TextView) cart.findViewById(R.id.bt_checkout)).getText().toString().contains("$"));

        cart.findViewById(R.id.location_saya_rela).performClick();
        tapRow(sheetList(cart), kitchen.getString("delivery_location_name"));
        waitFor(() -> location.getText().toString().equals(kitchen.getString("delivery_location_name")));
        cart.findViewById(R.id.bt_checkout).performClick();
        waitFor(() -> cartItems().length() == 0);
        assertEquals(kitchen.getLong("id"), deliveryOrders(event).getJSONObject(0).getJSONObject("location").getLong("id"));
    }

    @Test
    public void cartShowsTheDiscountsTheServerComputed() throws Exception {
        JSONObject event = todaysDeliveryEvent();
        addToServerCart(event, 5022);
        Activity cart = openCart();

        JSONObject pricing = new JSONObject(get(backend, "/api/v1/cart/price")).getJSONObject("data").getJSONObject("pricing");
        assertTrue(pricing.toString(), pricing.getLong("promotion_cents") > 0 && pricing.getLong("subsidy_cents") > 0);
        RecyclerView rows = cart.findViewById(R.id.cart_recycler_view);
        String promotion = price(pricing.getLong("promotion_cents"));
        waitFor(() -> rowTexts(rows).contains(promotion));
        List<String> texts = rowTexts(rows);
        assertTrue(texts.toString(), texts.contains(price(pricing.getLong("delivery_fee_cents"))));
        assertTrue(texts.toString(), texts.contains(price(pricing.getLong("subsidy_cents"))));
        assertTrue(texts.toString(), texts.contains(price(pricing.getLong("total_cents"))));
    }

    @Test
    public void eachDeliveryOfTheCartGetsItsOwnLocation() throws Exception {
        JSONObject today = todaysDeliveryEvent();
        JSONObject tomorrow = deliveryEventAround(Instant.now().plus(1, ChronoUnit.DAYS));
        addToServerCart(today, 5022);
        addToServerCart(tomorrow, 5022);
        Activity cart = openCart();
        String lobby = today.getJSONArray("locations").getJSONObject(0).getString("delivery_location_name");
        String kitchen = today.getJSONArray("locations").getJSONObject(1).getString("delivery_location_name");
        RecyclerView rows = cart.findViewById(R.id.cart_recycler_view);
        // One row per delivery, each with its items and its location.
        waitFor(() -> rowTexts(rows).stream().filter(lobby::equals).count() == 2);

        RecyclerView.ViewHolder first = rowAt(rows, 0);
        first.itemView.findViewById(R.id.location_select).performClick();
        tapRow(sheetList(cart), kitchen);
        waitFor(() -> AppLaunch.shownTexts(rowAt(rows, 0).itemView).contains(kitchen));
        assertTrue(AppLaunch.shownTexts(rowAt(rows, 1).itemView).contains(lobby));

        cart.findViewById(R.id.bt_checkout).performClick();
        waitFor(() -> cartItems().length() == 0);
        List<Long> locations = new ArrayList<>();
        for (JSONObject event : new JSONObject[]{today, tomorrow}) {
            locations.add(deliveryOrders(event).getJSONObject(0).getJSONObject("location").getLong("id"));
        }
        java.util.Collections.sort(locations);
        assertEquals(java.util.Arrays.asList(today.getJSONArray("locations").getJSONObject(0).getLong("id"),
                today.getJSONArray("locations").getJSONObject(1).getLong("id")), locations);
    }

    @Test
    public void checkoutWaitsForTheLocationOfEachDelivery() throws Exception {
        JSONObject today = todaysDeliveryEvent();
        JSONObject tomorrow = deliveryEventAround(Instant.now().plus(1, ChronoUnit.DAYS));
        addToServerCart(today, 5022);
        addToServerCart(tomorrow, 5022);
        // Tomorrow's delivery answers late: checkout is tapped while only today's has its location.
        java.util.concurrent.CountDownLatch late = backend.store().holdNextRequestTo("/api/v1/select/events/" + tomorrow.getLong("id"));
        Activity cart = openCart();
        String lobby = today.getJSONArray("locations").getJSONObject(0).getString("delivery_location_name");
        TextView card = cart.findViewById(R.id.card_text);
        waitFor(() -> rowTexts(cart.findViewById(R.id.cart_recycler_view)).contains(lobby) && card.getText().toString().contains("1111")
                && ((TextView) cart.findViewById(R.id.bt_checkout)).getText().toString().contains("$"));

        cart.findViewById(R.id.bt_checkout).performClick();
        String error = cart.getString(R.string.error_delivery_location);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && AppLaunch.shownTexts(org.robolectric.shadows.ShadowDialog
                .getLatestDialog().getWindow().getDecorView()).contains(error));
        late.countDown();
        assertEquals(2, cartItems().length());
    }

    @Test
    public void removingAnItemTakesItOutOfTheServerCart() throws Exception {
        JSONObject event = todaysDeliveryEvent();
        addToServerCart(event, 5022);
        addToServerCart(event, 5032);
        Activity cart = openCart();
        RecyclerView rows = cart.findViewById(R.id.cart_recycler_view);
        waitFor(() -> rowTexts(rows).containsAll(java.util.Arrays.asList("Pad thai", "Greek salad")));

        chooseFromItemMenu(rows, "Pad thai", cart.getString(R.string.lbl_remove));
        waitFor(() -> cartItems().length() == 1 && !rowTexts(rows).contains("Pad thai") && rowTexts(rows).contains("Greek salad"));
        assertEquals("Greek salad", cartItems().getJSONObject(0).getString("name"));
    }

    @Test
    public void editingAnItemUpdatesItsServerCartLine() throws Exception {
        JSONObject event = todaysDeliveryEvent();
        addToServerCart(event, 5031);
        org.robolectric.android.controller.ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class,
                CartActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        Activity cart = controller.get();
        RecyclerView rows = cart.findViewById(R.id.cart_recycler_view);
        waitFor(() -> rowTexts(rows).contains("Caesar salad"));
        long line = cartItems().getJSONObject(0).getLong("id");

        // "Update" opens the item screen on the cart line; choosing a protein there updates the line.
        chooseFromItemMenu(rows, "Caesar salad", cart.getString(R.string.lbl_update));
        Intent update = shadowOf(cart).getNextStartedActivityForResult().intent;
        Activity item = Robolectric.buildActivity(DeliveryMenuItemActivity.class, update).setup().get();
        RecyclerView options = item.findViewById(R.id.rv);
        waitFor(() -> rowTexts(options).contains("Chicken"));
        clickRow(options, "Chicken");
        item.findViewById(R.id.btCartAction).performClick();
        waitFor(() -> cartItems().getJSONObject(0).getJSONArray("options").length() == 1);
        JSONObject updated = cartItems().getJSONObject(0);
        assertEquals(line, updated.getLong("id"));
        assertEquals("Chicken", updated.getJSONArray("options").getJSONObject(0).getString("name"));

        // Back on the cart, it reloads and shows the line's new price.
        controller.pause().resume();
        String total = price(new JSONObject(get(backend, "/api/v1/cart/price")).getJSONObject("data").getJSONObject("pricing").getLong("total_cents"));
        waitFor(() -> ((TextView) cart.findViewById(R.id.bt_checkout)).getText().toString().equals(cart.getString(R.string.checkout_with_price, total)));
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the overflow menu of the cart row showing the item, as its button does, and taps the menu entry. */
    private static void chooseFromItemMenu(RecyclerView rows, String name, String entry) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rowAt(rows, i);
            if (row != null && AppLaunch.shownTexts(row.itemView).contains(name)) {
                row.itemView.findViewById(R.id.bt_overflow_menu).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                android.widget.ListView menu = findList(popup.getContentView());
                for (int p = 0; p < menu.getAdapter().getCount(); p++) {
                    if (entry.equals(String.valueOf(((android.view.MenuItem) menu.getAdapter().getItem(p)).getTitle()))) {
                        menu.performItemClick(menu.getAdapter().getView(p, null, menu), p, menu.getAdapter().getItemId(p));
                        shadowOf(Looper.getMainLooper()).idle();
                        return;
                    }
                }
                throw new AssertionError(entry + " not in the menu");
            }
        }
        throw new AssertionError(name + " not in " + rowTexts(rows));
    }

    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list of the bottom sheet the cart shows. */
    private static RecyclerView sheetList(Activity cart) {
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) cart).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.google.android.material.bottomsheet.BottomSheetDialogFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.bottom_sheet_list);
            }
        }
        throw new AssertionError("no sheet shown");
    }

    /** Taps the row of the list that shows the text, as a finger would (the sheets read touches, not clicks). */
    private static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rowAt(list, i);
            if (row != null && AppLaunch.shownTexts(row.itemView).contains(text)) {
                float x = row.itemView.getLeft() + row.itemView.getWidth() / 2f, y = row.itemView.getTop() + row.itemView.getHeight() / 2f;
                long t = android.os.SystemClock.uptimeMillis();
                list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " not in " + rowTexts(list));
    }

    /** The seed user's delivery orders of the event, as the server holds them. */
    private JSONArray deliveryOrders(JSONObject event) throws Exception {
        return new JSONObject(get(backend, "/api/v1/select/events/" + event.getLong("id")))
                .getJSONObject("data").getJSONObject("select_event").getJSONArray("select_orders");
    }

    /** The id of the seed user's card with those last digits, as the server lists the cards. */
    private long cardIdEndingWith(String last4) throws Exception {
        JSONArray cards = new JSONObject(get(backend, "/api/v1/users/credit_cards")).getJSONObject("data").getJSONArray("credit_cards");
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).getString("last_4").equals(last4)) {
                return cards.getJSONObject(i).getLong("id");
            }
        }
        throw new AssertionError(last4 + " not in " + cards);
    }

    /** Puts a menu item in the server's delivery cart as the item screen does (POST api/v1/cart/items). */
    private void addToServerCart(JSONObject event, long itemId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/api/v1/cart/items").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-SessionToken", backend.store().sessionFor(AppLaunch.SEED_EMAIL));
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("item_id", itemId).put("select_event_id", event.getLong("id"))
                    .put("options", new JSONArray()).put("side_options", new JSONArray()).toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(204, c.getResponseCode());
    }

    /** Opens the delivery cart with the intent the app builds for it. */
    private Activity openCart() {
        Activity cart = Robolectric.buildActivity(CartActivity.class,
                CartActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return cart;
    }

    /** Opens the menu of the event's first restaurant serving the named item and taps the item. */
    private Activity openItem(JSONObject event, String name) throws Exception {
        JSONArray vendors = event.getJSONArray("vendors");
        for (int v = 0; v < vendors.length(); v++) {
            Activity menu = openMenu(vendors.getJSONObject(v));
            RecyclerView list = menu.findViewById(R.id.rv_menu);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            if (rowTexts(list).contains(name)) {
                clickRow(list, name);
                Intent next = shadowOf(menu).getNextStartedActivity();
                Activity item = Robolectric.buildActivity(DeliveryMenuItemActivity.class, next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                return item;
            }
        }
        throw new AssertionError(name + " on no menu of " + event);
    }

    /** The server's delivery cart lines. */
    private JSONArray cartItems() throws Exception {
        return new JSONObject(get(backend, "/api/v1/cart/items")).getJSONObject("data").getJSONArray("items");
    }

    /** Opens the restaurant's menu as the user does: Home's Menus tab lists it under Delivery while ordering is open, a tap opens it. */
    private Activity openMenu(JSONObject vendor) throws Exception {
        Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class, home).setup().get();
        RecyclerView events = activity.findViewById(R.id.rv);
        String name = vendor.getString("name");
        waitFor(() -> rowTexts(events).contains(name));
        // The day's first rows are its delivery restaurants (in their carousel row when there are several).
        for (int i = 0; i < events.getAdapter().getItemCount(); i++) {
            View row = rowAt(events, i).itemView;
            if (AppLaunch.shownTexts(row).contains(name)) {
                if (row instanceof RecyclerView) {
                    clickRow((RecyclerView) row, name);
                } else {
                    row.performClick();
                }
                break;
            }
        }
        Activity menu = Robolectric.buildActivity(MenuActivity.class, AppLaunch.startedScreen(activity, MenuActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /** The seed user's delivery event around now, as the schedule the Menus tab reads lists it. */
    private JSONObject todaysDeliveryEvent() throws Exception {
        return deliveryEventAround(Instant.now());
    }

    /** The seed user's delivery event within half a day of the time. */
    private JSONObject deliveryEventAround(Instant now) throws Exception {
        String path = "/api/v2/schedules/events?from_time=" + URLEncoder.encode(now.minus(12, ChronoUnit.HOURS).toString(), "UTF-8")
                + "&to_time=" + URLEncoder.encode(now.plus(12, ChronoUnit.HOURS).toString(), "UTF-8");
        JSONArray events = new JSONObject(get(backend, path)).getJSONArray("select_events");
        assertTrue("a delivery event today", events.length() > 0);
        return events.getJSONObject(0);
    }

    /** A price as the app writes it. */
    private static String dollars(long cents) {
        return new app.money.CurrencyFormatter().formatCentsAsCurrency((int) cents);
    }

    /** A cart price as the app writes it. */
    private static String price(long cents) {
        return new app.money.CurrencyFormatter().formatCurrency((int) cents);
    }
}
