package com.qualafen.pelteria;

import static com.qualafen.pelteria.AppLaunch.clickRow;
import static com.qualafen.pelteria.AppLaunch.idle;
import static com.qualafen.pelteria.AppLaunch.rowAt;
import static com.qualafen.pelteria.AppLaunch.rowTexts;
import static com.qualafen.pelteria.AppLaunch.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;
import com.qualafen.pelteria.ui.cart.CartActivity;
import com.qualafen.pelteria.ui.settings.location.SettingsLocationActivity;

import java.io.FileReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The Menus tab: the day's events of the signed-in user's location, from the stand-in's schedule. */
@RunWith(AppRunner.class)
public class MenusJobsTest {
    private Backend backend;

    @After
    public void stopBackend() {
        DateTimeUtils.setCurrentMillisSystem();
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void homeOpensOnMenusWithTheDaysPopupVendors() throws Exception {
        Intent home = signInFromSplash("alice@example.com", "password1");
        Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class, home).setup().get();
        idle();
        assertEquals(R.id.action_menus, ((BottomNavigationView) activity.findViewById(R.id.navBottom)).getSelectedItemId());

        // Today's pop-up vendors at the user's enrolled account, as the stand-in's schedule has them.
        List<String> vendors = todaysPopupVendorNames(1);
        assertTrue(vendors.size() > 0);
        waitFor(() -> rowTexts(activity.findViewById(R.id.rv)).containsAll(vendors));
        // The picker on top, the day's events in the room down to the tabs, on a 480x800 screen.
        AppLaunch.assertLaidOut(activity.getWindow().getDecorView(), R.id.btCytaLix, R.id.rv, R.id.navBottom);
        // A vendor's row shows its images and texts apart.
        AppLaunch.assertLaidOut(AppLaunch.rowShowing(activity.findViewById(R.id.rv), vendors.get(0)), R.id.tvMealPeriodTime, R.id.ivImage,
                R.id.ivThumb, R.id.tvRestaurantName, R.id.tvCuisine, R.id.tvAccountLocation, R.id.tvMobileOrdering);
        // The account's campaign (the stand-in's banner) shows its image, title and body apart.
        AppLaunch.assertLaidOut(AppLaunch.rowShowing(activity.findViewById(R.id.rv), "Taco Tuesday"), R.id.ivCampaign, R.id.tvTitle, R.id.tvBody);
        // The delivery restaurants' carousel shows the first one's card (the seed's Salad Co): its image, then its logo beside its texts.
        AppLaunch.assertLaidOut(AppLaunch.rowShowing(activity.findViewById(R.id.rv), "Salad Co"), R.id.ivImage, R.id.ivThumb,
                R.id.tvOrderDeadline, R.id.tvRestaurantName, R.id.tvCuisine, R.id.tvDeliveryLocation);
    }

    @Test
    public void popupVendorMenuShowsTheStandInsItemsAndOpensOne() throws Exception {
        Activity activity = homeWithTacoTruckMenu();
        View root = activity.getWindow().getDecorView();
        RecyclerView menu = activity.findViewById(R.id.rvMenu);
        // The vendor's menu as the stand-in's seed lists it: its groups and item names.
        JsonObject vendor = seedVendor(501);
        List<String> names = new ArrayList<>();
        for (JsonElement g : vendor.getAsJsonArray("groups")) {
            names.add(g.getAsJsonObject().get("name").getAsString());
            for (JsonElement it : g.getAsJsonObject().getAsJsonArray("items")) {
                names.add(it.getAsJsonObject().get("name").getAsString());
            }
        }
        waitFor(() -> rowTexts(menu).containsAll(names));
        // Its rows show their texts apart.
        AppLaunch.assertLaidOut(AppLaunch.rowShowing(menu, "Fish taco"), R.id.tvMenuItemName, R.id.tvMenuItemDescription, R.id.tvInPerson);

        clickRow(menu, "Carne asada taco");
        waitFor(() -> activity.findViewById(R.id.rvMenuItemDetails) != null);
        RecyclerView item = activity.findViewById(R.id.rvMenuItemDetails);
        waitFor(() -> rowTexts(item).containsAll(List.of("Carne asada taco", "Salsa", "Verde", "Roja", "Extras", "Guacamole")));
        assertTrue(AppLaunch.shownTexts(root).contains("1"));
        // The item screen shows its toolbar, rows, quantity and add button apart, on a 480x800 screen.
        AppLaunch.assertLaidOut(root, R.id.tbPopupMenuItem, R.id.rvMenuItemDetails, R.id.ibDecrement, R.id.tvQuantity,
                R.id.ibIncrement, R.id.tvMain, R.id.tvDetail);
        // Its first row (image, name, price, description) and an option group's card read plainly too.
        AppLaunch.assertLaidOut(AppLaunch.rowShowing(item, "Carne asada taco"), R.id.ivMenuItem, R.id.tvMenuItemName,
                R.id.tvSubtotal, R.id.tvMenuItemDescription);
        AppLaunch.assertLaidOut(AppLaunch.rowShowing(item, "Salsa"), R.id.selectionGroupName, R.id.priority, R.id.rgOptions, R.id.prices);
    }

    @Test
    public void itemWithOptionsAndQuantityGoesIntoTheLocalPopupCart() throws Exception {
        Activity activity = homeWithTacoTruckMenu();
        RecyclerView menu = activity.findViewById(R.id.rvMenu);
        waitFor(() -> rowTexts(menu).contains("Carne asada taco"));
        clickRow(menu, "Carne asada taco");
        waitFor(() -> activity.findViewById(R.id.rvMenuItemDetails) != null);
        RecyclerView item = activity.findViewById(R.id.rvMenuItemDetails);
        waitFor(() -> rowTexts(item).contains("Guacamole"));

        // One taco (as the stand-in prices it for this user, subsidy included) with guacamole (its
        // seed price), two of them: prices before tax, as the menu shows them.
        TextView price = activity.findViewById(R.id.tvDetail);
        String single = price.getText().toString();
        clickOption(item, "Guacamole");
        activity.findViewById(R.id.ibIncrement).performClick();
        idle();
        long taco = new java.math.BigDecimal(single.replaceAll("[^0-9.]", "")).movePointRight(2).longValue();
        long each = taco + 150;
        String total = new app.money.CurrencyFormatter().formatCentsAsCurrency((int) (each * 2));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvQuantity)).getText().toString());
        assertEquals(total, price.getText().toString());
        assertTrue(!single.equals(total));

        activity.findViewById(R.id.rlRoot).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Back on the menu, the cart button sums the local pop-up cart (at the menu's prices, the
        // seed's: the subsidy comes off the cart's total).
        activity.onBackPressed();
        String menuTotal = new app.money.CurrencyFormatter().formatCentsAsCurrency((450 + 150) * 2);
        waitFor(() -> activity.findViewById(R.id.rvMenu) != null && AppLaunch.shownTexts(
                activity.findViewById(R.id.btViewCart)).containsAll(List.of("2", menuTotal)));
        // The toolbar on top, the menu under it, the cart button under the menu, on a 480x800 screen.
        AppLaunch.assertLaidOut(activity.getWindow().getDecorView(), R.id.tbPopupMenu, R.id.rvMenu, R.id.btViewCart);
    }

    @Test
    public void pickerSwitchesTheDaysEventsToAnotherLocation() throws Exception {
        Intent home = signInFromSplash("alice@example.com", "password1");
        // Alice also works at Globex's building (a location of hers on the server, as the app's
        // location settings would add it).
        AppLaunch.post(backend, "/api/v2/users/me/locations", "{\"locations\":[{\"account_id\":20,\"building_id\":200}]}");

        org.robolectric.android.controller.ActivityController<HomeNavigationActivity> screen =
                Robolectric.buildActivity(HomeNavigationActivity.class, home).setup();
        Activity activity = screen.get();
        RecyclerView events = activity.findViewById(R.id.rv);
        waitFor(() -> rowTexts(events).containsAll(todaysPopupVendorNames(1)));
        // No Globex pop-up among Acme's events (Salad Co is listed there too, as a delivery restaurant).
        assertTrue(!rowTexts(events).contains("Globex (Mail room)"));

        activity.findViewById(R.id.btCytaLix).performClick();
        waitFor(() -> activity.findViewById(R.id.rvAccounts) != null);
        RecyclerView accounts = activity.findViewById(R.id.rvAccounts);
        waitFor(() -> rowTexts(accounts).containsAll(List.of("Acme Corp", "Globex")));
        // The close button's bar is on top, above Done and the lists.
        AppLaunch.assertLaidOut(activity.getWindow().getDecorView(), R.id.tbCytaLix, R.id.btDone, R.id.rvAccounts);
        // The lists' divider, drawn inside each row's bottom edge, is a hairline that leaves the row's text clear.
        assertTrue(activity.getDrawable(R.drawable.rv_divider).getIntrinsicHeight() <= 2 * activity.getResources().getDisplayMetrics().density);
        // Left and come back to, each list still has its one divider.
        screen.pause().resume();
        idle();
        RecyclerView dates = activity.findViewById(R.id.rvDates);
        assertEquals(1, dates.getItemDecorationCount());
        assertEquals(1, accounts.getItemDecorationCount());
        // A tap on another day's radio button picks that day (it alone is checked); then today again.
        String today = activity.getString(R.string.today);
        String tomorrow = rowTexts(dates).get(rowTexts(dates).indexOf(today) + 1);
        for (String day : List.of(tomorrow, today)) {
            AppLaunch.tap(dates, AppLaunch.rowShowing(dates, day).findViewById(R.id.rbDate));
            List<String> checked = new ArrayList<>();
            for (int i = 0; i < dates.getAdapter().getItemCount(); i++) {
                android.widget.RadioButton radio = rowAt(dates, i).itemView.findViewById(R.id.rbDate);
                if (radio != null && radio.isChecked()) {
                    checked.add(radio.getText().toString());
                }
            }
            assertEquals(List.of(day), checked);
        }
        // "Manage locations" opens the location settings.
        activity.findViewById(R.id.btManageLocations).performClick();
        assertEquals(SettingsLocationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        clickOption(accounts, "Globex");
        activity.findViewById(R.id.btDone).performClick();

        // Globex's pop-up of the day (the seed's Salad Co) replaces Acme's vendors.
        waitFor(() -> activity.findViewById(R.id.rv) != null);
        RecyclerView after = activity.findViewById(R.id.rv);
        waitFor(() -> rowTexts(after).contains("Salad Co") && !rowTexts(after).contains("Taco Truck"));
    }

    @Test
    public void popupMenuPulledAfterItsEventEndedSaysItHasEnded() throws Exception {
        Activity activity = homeWithTacoTruckMenu();
        waitFor(() -> rowTexts(activity.findViewById(R.id.rvMenu)).contains("Carne asada taco"));
        // The pull reloads the menu and checks the event's end, as the stand-in's schedule has it,
        // against the clock: a minute past it, the menu says the event has ended.
        long eventId = ((Number) backend.store().popupEventVendorNow(501).get("eventId")).longValue();
        String path = "/api/v2/schedules/events?from_time=" + java.time.Instant.now().minusSeconds(86400)
                + "&to_time=" + java.time.Instant.now().plusSeconds(86400);
        for (JsonElement e : JsonParser.parseString(AppLaunch.get(backend, path)).getAsJsonObject().getAsJsonArray("popup_events")) {
            if (e.getAsJsonObject().get("id").getAsLong() == eventId) {
                DateTimeUtils.setCurrentMillisFixed(java.time.Instant.parse(
                        e.getAsJsonObject().get("event_end_time").getAsString()).toEpochMilli() + 60000);
            }
        }
        AppLaunch.pullToRefresh(activity.findViewById(R.id.vRefresh));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && AppLaunch.shownTexts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains(activity.getString(R.string.event_has_ended_title)));
    }

    @Test
    public void daysEventsRetryAfterAFailedScheduleListsTheEvents() throws Exception {
        Intent home = signInFromSplash("alice@example.com", "password1");
        // The server fails the first schedule call: the list shows its error state with a retry button.
        backend.store().failNextRequestTo("/api/v2/schedules/events");
        Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class, home).setup().get();
        waitFor(() -> activity.findViewById(R.id.btEmptyContent) != null && activity.findViewById(R.id.btEmptyContent).isShown()
                && AppLaunch.shownTexts(activity.findViewById(R.id.vEmptyContent)).contains(activity.getString(R.string.unable_to_load_menu)));
        TextView retry = activity.findViewById(R.id.btEmptyContent);
        assertEquals(activity.getString(R.string.try_again), retry.getText().toString());
        // The error state shows its image, its message and, under them, the retry button.
        AppLaunch.assertLaidOut(activity.findViewById(R.id.vEmptyContent), R.id.imageView, R.id.titleView, R.id.btEmptyContent);

        retry.performClick();
        waitFor(() -> rowTexts(activity.findViewById(R.id.rv)).containsAll(todaysPopupVendorNames(1)));
        assertTrue(!activity.findViewById(R.id.vEmptyContent).isShown());
    }

    @Test
    public void discountsButtonOffersTheLargestCouponAndOpensItsPage() throws Exception {
        // Bob works at Globex, which has coupons and no subsidy: the button offers the largest coupon.
        Intent home = signInBobAtGlobex();
        long best = 0;
        for (JsonElement c : JsonParser.parseString(AppLaunch.getAs(backend, "bob@example.com", "/api/v3/coupons")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("coupons")) {
            JsonElement redeemed = c.getAsJsonObject().get("redeemed_at");
            best = redeemed == null || redeemed.isJsonNull() ? Math.max(best, c.getAsJsonObject().get("value_cents").getAsLong()) : best;
        }
        app.money.CurrencyFormatter money = new app.money.CurrencyFormatter();
        Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class, home).setup().get();
        String label = activity.getString(R.string.use_amount_off, money.formatDollars(money.centsToDollars((int) best)));
        waitFor(() -> activity.findViewById(R.id.fabDiscounts) != null && activity.findViewById(R.id.fabDiscounts).isShown()
                && label.contentEquals(((TextView) activity.findViewById(R.id.fabDiscounts)).getText()));
        activity.findViewById(R.id.fabDiscounts).performClick();

        waitFor(() -> ((BottomNavigationView) activity.findViewById(R.id.navBottom)).getSelectedItemId() == R.id.action_discounts
                && activity.findViewById(R.id.vpDiscounts) != null && activity.getString(R.string.coupons).contentEquals(
                ((TabLayout) activity.findViewById(R.id.tlDiscounts)).getTabAt(((ViewPager2) activity.findViewById(R.id.vpDiscounts)).getCurrentItem()).getText()));
    }

    @Test
    public void daysEventsShowTheDeliveryCartsCountAndTotal() throws Exception {
        Intent home = signInFromSplash("alice@example.com", "password1");
        // An item of today's delivery event in the server's delivery cart, as the delivery item screen puts it.
        JsonObject event = todaysDeliveryEvent();
        long vendorId = event.getAsJsonArray("vendors").get(0).getAsJsonObject().get("id").getAsLong();
        long itemId = seedVendor(vendorId).getAsJsonArray("groups").get(0).getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsLong();
        AppLaunch.post(backend, "/api/v1/cart/items", "{\"item_id\":" + itemId + ",\"select_event_id\":" + event.get("id")
                + ",\"options\":[],\"side_options\":[]}");
        // That restaurant is the event's only one.
        backend.store().with(st -> st.deliveryEvent(event.get("id").getAsLong()).put("vendors", List.of(vendorId)));
        long total = JsonParser.parseString(AppLaunch.get(backend, "/api/v1/cart/price")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("pricing").get("total_cents").getAsLong();

        Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class, home).setup().get();
        String shown = new app.money.CurrencyFormatter().formatCentsAsCurrency((int) total);
        waitFor(() -> activity.findViewById(R.id.btDeliveryCart) != null
                && AppLaunch.shownTexts(activity.findViewById(R.id.btDeliveryCart)).containsAll(List.of("1", shown)));
        // With no pop-up cart open, the button is the cart's own.
        assertTrue(AppLaunch.shownTexts(activity.findViewById(R.id.btDeliveryCart)).contains(activity.getString(R.string.cart)));
        // The one restaurant, with no order placed, has a full-width row: its image, then its logo beside its texts.
        String restaurant = seedVendor(vendorId).get("name").getAsString();
        waitFor(() -> AppLaunch.rowTexts(activity.findViewById(R.id.rv)).contains(restaurant));
        AppLaunch.assertLaidOut(AppLaunch.rowShowing(activity.findViewById(R.id.rv), restaurant), R.id.ivImage,
                R.id.ivThumb, R.id.tvOrderDeadline, R.id.tvRestaurantName, R.id.tvCuisine, R.id.tvDeliveryLocation);
        // With another item put in the cart meanwhile, a pull to refresh shows the cart the server now holds.
        AppLaunch.post(backend, "/api/v1/cart/items", "{\"item_id\":" + itemId + ",\"select_event_id\":" + event.get("id")
                + ",\"options\":[],\"side_options\":[]}");
        String both = new app.money.CurrencyFormatter().formatCentsAsCurrency(JsonParser.parseString(AppLaunch.get(backend, "/api/v1/cart/price"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("pricing").get("total_cents").getAsInt());
        AppLaunch.pullToRefresh(activity.findViewById(R.id.vRefresh));
        waitFor(() -> AppLaunch.shownTexts(activity.findViewById(R.id.btDeliveryCart)).containsAll(List.of("2", both)));
        // The button opens the delivery cart.
        activity.findViewById(R.id.btDeliveryCart).performClick();
        AppLaunch.startedScreen(activity, CartActivity.class);
    }

    @Test
    public void deliveryBeforeItsOrderingOpensSaysWhenItOpens() throws Exception {
        Intent home = signInFromSplash("alice@example.com", "password1");
        // Today's delivery event opens its ordering in an hour.
        long eventId = todaysDeliveryEvent().get("id").getAsLong();
        java.time.Instant opens = java.time.Instant.now().plusSeconds(3600);
        backend.store().with(st -> st.deliveryEvent(eventId).put("windowStart", opens));

        Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class, home).setup().get();
        app.datetime2.ResourceDateFormatter dates = new app.datetime2.ResourceDateFormatter(activity.getResources());
        org.joda.time.DateTime at = new org.joda.time.DateTime(opens.toEpochMilli());
        String says = "ordering opens at " + dates.formatTime(at) + " " + activity.getString(R.string.on) + " " + dates.formatShortMonthDay(at);
        waitFor(() -> rowTexts(activity.findViewById(R.id.rv)).stream().anyMatch(t -> t.contains(says)));
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject todaysDeliveryEvent() throws Exception {
        String path = "/api/v2/schedules/events?from_time=" + java.time.Instant.now().minusSeconds(43200)
                + "&to_time=" + java.time.Instant.now().plusSeconds(43200);
        return JsonParser.parseString(AppLaunch.get(backend, path)).getAsJsonObject()
                .getAsJsonArray("select_events").get(0).getAsJsonObject();
    }

    /** Signs in, opens Home and taps the Taco Truck on the day's events; returns Home. */
    private Activity homeWithTacoTruckMenu() throws Exception {
        Intent home = signInFromSplash("alice@example.com", "password1");
        Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class, home).setup().get();
        RecyclerView events = activity.findViewById(R.id.rv);
        waitFor(() -> rowTexts(events).contains("Taco Truck"));
        clickRow(events, "Taco Truck");
        waitFor(() -> activity.findViewById(R.id.rvMenu) != null);
        return activity;
    }

    private static JsonObject seedVendor(long id) throws Exception {
        JsonObject seed = JsonParser.parseReader(new FileReader("stubs/backend/seed.json")).getAsJsonObject();
        for (JsonElement v : seed.getAsJsonArray("vendors")) {
            if (v.getAsJsonObject().get("id").getAsLong() == id) {
                return v.getAsJsonObject();
            }
        }
        throw new AssertionError("no vendor " + id);
    }

    /** Ticks the option's box (or radio button) in the item's option rows. */
    private static void clickOption(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rowAt(list, i);
            View option = row == null ? null : findText(row.itemView, text);
            if (option != null) {
                option.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError(text + " not in " + rowTexts(list));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ more helpers

    /** The vendor names of the seed's pop-up events held around now at the user's enrolled accounts. */
    private static List<String> todaysPopupVendorNames(long userId) throws Exception {
        JsonObject seed = JsonParser.parseReader(new FileReader("stubs/backend/seed.json")).getAsJsonObject();
        List<Long> accounts = new ArrayList<>();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsLong() == userId) {
                for (JsonElement e : u.getAsJsonObject().getAsJsonArray("enrollments")) {
                    accounts.add(e.getAsJsonObject().get("accountId").getAsLong());
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (JsonElement ev : seed.getAsJsonObject("schedules").getAsJsonArray("popup")) {
            JsonObject event = ev.getAsJsonObject();
            if (!accounts.contains(event.get("accountId").getAsLong()) || !event.has("aroundNow")) {
                continue;
            }
            for (JsonElement v : event.getAsJsonArray("vendors")) {
                long vendorId = v.getAsJsonObject().get("vendorId").getAsLong();
                for (JsonElement vendor : seed.getAsJsonArray("vendors")) {
                    if (vendor.getAsJsonObject().get("id").getAsLong() == vendorId) {
                        names.add(vendor.getAsJsonObject().get("name").getAsString());
                    }
                }
            }
        }
        return names;
    }

    /** Starts the stand-in and signs in from its splash (AppLaunch.signInFromSplash). */
    private Intent signInFromSplash(String email, String password) throws Exception {
        backend = AppLaunch.startBackend();
        return AppLaunch.signInFromSplash(backend, email, password);
    }

    /** Bob, enrolled at Globex's building, signed in from the splash. */
    private Intent signInBobAtGlobex() throws Exception {
        backend = AppLaunch.startBackend();
        AppLaunch.postAs(backend, "bob@example.com", "/api/v2/users/me/locations",
                "{\"locations\":[{\"account_id\":20,\"building_id\":200}]}");
        return AppLaunch.signInFromSplash(backend, "bob@example.com", "password2");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void campaignBannerWithoutAStyleShowsWithTheDaysVendors() throws Exception {
        backend = AppLaunch.startBackend();
        // The account's banner comes without a style (the server may leave it out).
        java.lang.reflect.Field seed = backend.store().getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        java.util.Map<String, Object> campaign = (java.util.Map<String, Object>) ((List<?>) ((java.util.Map<?, ?>) seed.get(backend.store())).get("campaigns")).get(0);
        ((java.util.Map<String, Object>) ((List<?>) campaign.get("banners")).get(0)).remove("style");
        Intent home = AppLaunch.signInFromSplash(backend, "alice@example.com", "password1");

        Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class, home).setup().get();
        List<String> vendors = todaysPopupVendorNames(1);
        waitFor(() -> rowTexts(activity.findViewById(R.id.rv)).containsAll(vendors)
                && rowTexts(activity.findViewById(R.id.rv)).contains("Taco Tuesday"));
    }

    @Test
    public void popupVendorWithoutALocationShowsItsAccountAlone() throws Exception {
        Intent home = signInFromSplash("alice@example.com", "password1");
        // Today the Taco Truck has no location of the building named.
        backend.store().with(st -> st.popupEventVendorNow(501).remove("locationId"));

        Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class, home).setup().get();
        waitFor(() -> rowTexts(activity.findViewById(R.id.rv)).contains("Taco Truck"));
        assertEquals("Acme Corp", ((TextView) AppLaunch.rowShowing(activity.findViewById(R.id.rv), "Taco Truck")
                .findViewById(R.id.tvAccountLocation)).getText().toString());
    }

    @Test
    public void anOptionalGroupOfOneSaysOptional() throws Exception {
        // Bob works at Globex, whose pop-up of the day is the seed's Salad Co; its Caesar salad's
        // protein may be left out (none or one). Globex has no subsidy, so its menu's item-level
        // subsidies take nothing off.
        Intent home = signInBobAtGlobex();
        Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class, home).setup().get();
        waitFor(() -> rowTexts(activity.findViewById(R.id.rv)).contains("Salad Co"));
        clickRow(activity.findViewById(R.id.rv), "Salad Co");
        waitFor(() -> rowTexts(activity.findViewById(R.id.rvMenu)).contains("Caesar salad"));
        clickRow(activity.findViewById(R.id.rvMenu), "Caesar salad");
        waitFor(() -> rowTexts(activity.findViewById(R.id.rvMenuItemDetails)).contains("Protein"));
        TextView priority = AppLaunch.rowShowing(activity.findViewById(R.id.rvMenuItemDetails), "Protein").findViewById(R.id.priority);
        assertEquals(activity.getString(R.string.optional), priority.getText().toString());
    }
}
