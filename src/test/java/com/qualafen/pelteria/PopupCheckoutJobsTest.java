package com.qualafen.pelteria;

import static com.qualafen.pelteria.AppLaunch.clickRow;
import static com.qualafen.pelteria.AppLaunch.idle;
import static com.qualafen.pelteria.AppLaunch.rowTexts;
import static com.qualafen.pelteria.AppLaunch.signInFromSplash;
import static com.qualafen.pelteria.AppLaunch.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.PaymentSelectionFragment;
import com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.list.option.PaymentSelectionOptionView;
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.TortaTecFragment;
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.apply_coupon_option.ApplyCouponOptionView;
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.order_pickup_info.pick_up_time_slots_list.PickUpTimeSlotView;
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.payment_option.PaymentOptionView;
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.rewards_item.RewardsItemView;
import com.qualafen.pelteria.scenes.fragment.menus_nav.shared.list.add_payment_option.AddPaymentOptionView;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.money.CurrencyFormatter;
import backend.Backend;

/** The Menus tab's pop-up cart and checkout, from Home as the app starts, against the stand-in. */
@RunWith(AppRunner.class)
public class PopupCheckoutJobsTest {
    private static final String EMAIL = "alice@example.com";
    private static final long TACO_TRUCK = 501;
    private static final long VEGGIE_TACO = 5012;

    private Backend backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void cartShowsTheTotalTheStandInComputes() throws Exception {
        FragmentActivity home = homeWithCart(3);
        TortaTecFragment cart = openCart(home);
        String total = dueOnScreen(cart);
        // The checkout prices the cart through the stand-in (tax, today's subsidy), with or without
        // the coupon it preselects.
        Map<String, Object> withoutCoupon = quote(3, null);
        Map<String, Object> withCoupon = quote(3, "WELCOME5");
        assertTrue(((Number) withoutCoupon.get("dueAmountCents")).longValue() > 0);
        assertTrue(total, total.equals(money(withoutCoupon)) || total.equals(money(withCoupon)));
        assertTrue(AppLaunch.shownTexts(cart.requireView()).contains("Veggie taco"));
        // The line's row shows its quantity, name, price, Edit and Remove apart.
        AppLaunch.assertLaidOut(AppLaunch.rowShowing(cart.requireView().findViewById(R.id.rvTortaTec), "Veggie taco"),
                R.id.tvQuantity, R.id.tvItemName, R.id.tvSubtotal, R.id.tvEdit, R.id.tvRemove);
        // The place-order button shows its word and the total.
        assertEquals(java.util.Arrays.asList("Place order", total), AppLaunch.shownTexts(cart.requireView().findViewById(R.id.flSubmitOrder)));
        // The line's price is its three tacos' before the subsidy (the stand-in's subtotal without it).
        assertTrue(AppLaunch.shownTexts(AppLaunch.rowShowing(cart.requireView().findViewById(R.id.rvTortaTec), "Veggie taco"))
                .contains(new CurrencyFormatter().formatCurrency(((Number) withoutCoupon.get("subtotalCents")).intValue())));
        // The toolbar on top, the lines under it, the place-order button at the bottom, on a 480x800 screen.
        lastRows(cart);
        AppLaunch.assertLaidOut(home.getWindow().getDecorView(), R.id.tbTortaTec, R.id.rvTortaTec, R.id.tvMain, R.id.tvDetail);
        // The cart's toolbar is the only bar: no action bar with the app's name above it.
        List<String> shown = AppLaunch.shownTexts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), !shown.contains(home.getString(R.string.app_name)));
        // The rewards row shows its two texts apart, the points before their words; the payment row its image beside its name.
        View rewards = findView(cart.requireView(), RewardsItemView.class);
        AppLaunch.assertLaidOut(rewards, R.id.title, R.id.pelteria_rewards_title);
        assertTrue(AppLaunch.shownTexts(rewards).toString(), AppLaunch.shownTexts(rewards).get(1).matches("\\d+ .+"));
        AppLaunch.assertLaidOut(findView(cart.requireView(), PaymentOptionView.class), R.id.ivCreditCard, R.id.tvCardName);
    }

    @Test
    public void placingTheOrderPollsUntilAcceptedAndHomeShowsIt() throws Exception {
        FragmentActivity home = homeWithCart(1);
        backend.store().setAcceptAfterMillis(300);
        // Name collection is forced and the account has no last name yet (its e-mail has a digit;
        // a deep-link token is left from an earlier install).
        AppLaunch.preferences().setStringValue(new experiments.DefaultConfigSource().getForcedKey(), "force_name_collection");
        AppLaunch.preferences().setDeeplinkToken("legacy-token");
        Map<String, Object> user = backend.store().userByEmailPublic(EMAIL);
        backend.store().with(st -> user.put("email", "alice2@example.com") != null && user.remove("lastName") != null);
        TortaTecFragment cart = openCart(home);
        dueOnScreen(cart);
        cart.requireView().findViewById(R.id.flSubmitOrder).performClick();
        // The cart asks for the names; they are saved before the order goes out.
        waitFor(() -> lastRows(cart) != null && cart.requireView().findViewById(R.id.account_name_first) != null);
        ((TextView) cart.requireView().findViewById(R.id.account_name_first)).setText("Alicia");
        ((TextView) cart.requireView().findViewById(R.id.account_name_last)).setText("Archer");
        cart.requireView().findViewById(R.id.flSubmitOrder).performClick();
        // The request is pending first; the app polls it until the stand-in accepts it, then Home
        // shows the pickup message and the Menus tab is back on the day's events.
        String placed = home.getString(R.string.order_ready_for_pickup_at).split("%")[0].trim();
        waitFor(() -> AppLaunch.shownTexts(home.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith(placed)), 20000);
        waitFor(() -> !(currentScene(home) instanceof TortaTecFragment));
        assertEquals(java.util.Arrays.asList("Alicia", "Archer", "alice2@example.com", "5550001111"), java.util.Arrays.asList(user.get("firstName"),
                user.get("lastName"), user.get("email"), ((Map<?, ?>) user.get("rewardsPhoneNumber")).get("digits")));
    }

    @Test
    public void twoLinesOfOneItemAreOrderedEachWithItsOwnOptions() throws Exception {
        FragmentActivity home = homeWithCart(1);
        // Two more lines of one item, each with its own options, as the item screen adds them.
        for (List<String> chosen : List.of(List.of("Verde", "Guacamole"), List.of("Roja", "Cheese"))) {
            clickRow(home.findViewById(R.id.rvMenu), "Carne asada taco");
            waitFor(() -> home.findViewById(R.id.rvMenuItemDetails) != null && rowTexts(home.findViewById(R.id.rvMenuItemDetails)).contains("Cheese"));
            for (View option : findViews(home.findViewById(R.id.rvMenuItemDetails), TextView.class)) {
                if (chosen.contains(((TextView) option).getText().toString())) {
                    option.performClick();
                    idle();
                }
            }
            addAndBackToMenu(home);
        }
        AppLaunch.preferences().setDefaultPaymentMethod("CREDIT_CARD");
        TortaTecFragment cart = openCart(home);
        dueOnScreen(cart);
        cart.requireView().findViewById(R.id.flSubmitOrder).performClick();
        // The order the stand-in took holds each line with the options chosen for it, once.
        String query = new org.json.JSONObject().put("query", "{ getConsumerMobileOrderingOrderDetails(input: {ids: []}) { orders { items { options { name } } } } }").toString();
        org.json.JSONArray[] orders = {null};
        waitFor(() -> (orders[0] = new org.json.JSONObject(AppLaunch.post(backend, "/graphql", query)).getJSONObject("data")
                .getJSONObject("getConsumerMobileOrderingOrderDetails").getJSONArray("orders")).length() > 0);
        List<List<String>> ordered = new ArrayList<>();
        org.json.JSONArray items = orders[0].getJSONObject(0).getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            List<String> names = new ArrayList<>();
            for (int j = 0; j < items.getJSONObject(i).getJSONArray("options").length(); j++) {
                names.add(items.getJSONObject(i).getJSONArray("options").getJSONObject(j).getString("name"));
            }
            ordered.add(names);
        }
        assertTrue(ordered.toString(), ordered.containsAll(List.of(List.of("Verde", "Guacamole"), List.of("Roja", "Cheese"))) && ordered.size() == 3);
    }

    @Test
    public void changingTheCardInPaymentSelectionShowsItInTheCart() throws Exception {
        // More than today's subsidy covers, so a card pays the rest.
        FragmentActivity home = homeWithCart(3);
        backend.store().addCardFor(EMAIL, "5555555555554444", "Second card");
        // Card payments chosen earlier (Google Pay is the first-run default).
        AppLaunch.preferences().setDefaultPaymentMethod("CREDIT_CARD");
        TortaTecFragment cart = openCart(home);
        dueOnScreen(cart);
        waitFor(() -> lastRows(cart).contains("Visa 1111"));

        // The card row opens the payment selection, which lists both cards.
        View cardRow = findView(cart.requireView(), PaymentOptionView.class);
        cardRow.performClick();
        waitFor(() -> currentScene(home) instanceof PaymentSelectionFragment && currentScene(home).getView() != null);
        Fragment selection = currentScene(home);
        waitFor(() -> AppLaunch.shownTexts(selection.requireView()).stream().anyMatch(t -> t.contains("4444")));
        // The close button's bar is on top, above the list.
        AppLaunch.assertLaidOut(home.getWindow().getDecorView(), R.id.tbPaymentSelection, R.id.rvPaymentSelection);
        View second = null;
        for (View row : findViews(selection.requireView(), PaymentSelectionOptionView.class)) {
            if (AppLaunch.shownTexts(row).stream().anyMatch(t -> t.contains("4444"))) {
                second = row;
            }
        }
        assertNotNull(second);
        second.performClick();
        idle();
        ((androidx.appcompat.widget.Toolbar) selection.requireView().findViewById(R.id.tbPaymentSelection)).getChildAt(0).performClick();

        // Back in the cart, the card the stand-in now holds as default pays.
        waitFor(() -> currentScene(home) instanceof TortaTecFragment && currentScene(home).getView() != null);
        waitFor(() -> lastRows((TortaTecFragment) currentScene(home)).contains("MasterCard 4444"));
    }

    @Test
    public void removingTheItemEmptiesTheCart() throws Exception {
        FragmentActivity home = homeWithCart(1);
        TortaTecFragment cart = openCart(home);
        dueOnScreen(cart);
        cart.requireView().findViewById(R.id.tvRemove).performClick();
        waitFor(() -> AppLaunch.shownTexts(cart.requireView()).contains(home.getString(R.string.popup_cart_empty)));
    }

    @Test
    public void editingAnItemOpensItOnTheItemScreen() throws Exception {
        FragmentActivity home = homeWithCart(2);
        TortaTecFragment cart = openCart(home);
        dueOnScreen(cart);
        cart.requireView().findViewById(R.id.tvEdit).performClick();
        waitFor(() -> home.findViewById(R.id.rvMenuItemDetails) != null);
        // The item screen opens on the cart's line, to update it.
        waitFor(() -> AppLaunch.shownTexts(home.getWindow().getDecorView()).contains(home.getString(R.string.lbl_update)));
        // Its rows show the line's item with the line's quantity; one more, updated, is the cart's new total.
        waitFor(() -> rowTexts(home.findViewById(R.id.rvMenuItemDetails)).contains("Veggie taco"));
        assertEquals("2", ((TextView) home.findViewById(R.id.tvQuantity)).getText().toString());
        home.findViewById(R.id.ibIncrement).performClick();
        home.findViewById(R.id.rlRoot).performClick();
        waitFor(() -> currentScene(home) instanceof TortaTecFragment && currentScene(home).getView() != null);
        TortaTecFragment updated = (TortaTecFragment) currentScene(home);
        waitFor(() -> List.of(money(quote(3, null)), money(quote(3, "WELCOME5"))).contains(dueOnScreen(updated)));
        // The updated line can be removed.
        updated.requireView().findViewById(R.id.tvRemove).performClick();
        waitFor(() -> AppLaunch.shownTexts(updated.requireView()).contains(home.getString(R.string.popup_cart_empty)));
    }

    @Test
    public void addingACardFromPaymentSelectionStartsTheDropIn() throws Exception {
        FragmentActivity home = homeWithCart(3);
        AppLaunch.preferences().setDefaultPaymentMethod("CREDIT_CARD");
        TortaTecFragment cart = openCart(home);
        dueOnScreen(cart);
        waitFor(() -> lastRows(cart).contains("Visa 1111"));
        findView(cart.requireView(), PaymentOptionView.class).performClick();
        waitFor(() -> currentScene(home) instanceof PaymentSelectionFragment && currentScene(home).getView() != null);
        Fragment selection = currentScene(home);
        waitFor(() -> !findViews(selection.requireView(), AddPaymentOptionView.class).isEmpty());
        findView(selection.requireView(), AddPaymentOptionView.class).performClick();
        idle();
        // Home opens the card drop-in for its result.
        Intent dropIn = shadowOf(home).getNextStartedActivityForResult().intent;
        assertNotNull(dropIn);
    }

    @Test
    public void tappingTheAppliedCouponRepricesWithoutIt() throws Exception {
        FragmentActivity home = homeWithCart(3);
        TortaTecFragment cart = openCart(home);
        // The user's coupon is preselected: the stand-in's price with it.
        waitFor(() -> dueOnScreen(cart).equals(money(quote(3, "WELCOME5"))));
        lastRows(cart);
        findView(cart.requireView(), ApplyCouponOptionView.class).performClick();
        waitFor(() -> dueOnScreen(cart).equals(money(quote(3, null))));
    }

    @Test
    public void theChosenPickupSlotIsTheOrdersPickupTime() throws Exception {
        FragmentActivity home = homeWithCart(1);
        TortaTecFragment cart = openCart(home);
        dueOnScreen(cart);
        // The first slot is preselected (the quickest); the next one is picked instead.
        RecyclerView slots = cart.requireView().findViewById(R.id.rvPickUpTimeSlots);
        View[] shown = {null};
        waitFor(() -> {
            slots.scrollToPosition(1);
            idle();
            for (View slot : findViews(slots, PickUpTimeSlotView.class)) {
                if (slot.findViewById(R.id.pickUpTimeUnSelected).isShown()) {
                    shown[0] = slot.findViewById(R.id.pickUpTimeUnSelected);
                }
            }
            return shown[0] != null;
        });
        View later = shown[0];
        String time = ((TextView) later).getText().toString();
        later.performClick();
        idle();
        cart.requireView().findViewById(R.id.flSubmitOrder).performClick();
        String message = home.getString(R.string.order_ready_for_pickup_at, "", "").trim();
        // The slot shows its time as the pickup message writes it.
        waitFor(() -> AppLaunch.shownTexts(home.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.startsWith(message) && t.endsWith(" " + time)), 10000);
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Signs in, opens Home on the Menus tab and puts veggie tacos into the local pop-up cart as
     * the user does: the Taco Truck on the day's events, the item on its menu, the quantity and
     * the add button of the item screen; then back on the vendor's menu.
     */
    private FragmentActivity homeWithCart(int quantity) throws Exception {
        backend = AppLaunch.startBackend();
        Intent intent = signInFromSplash(backend, EMAIL, "password1");
        FragmentActivity home = (FragmentActivity) Robolectric.buildActivity(HomeNavigationActivity.class, intent).setup().get();
        RecyclerView events = home.findViewById(R.id.rv);
        waitFor(() -> rowTexts(events).contains("Taco Truck"));
        clickRow(events, "Taco Truck");
        waitFor(() -> home.findViewById(R.id.rvMenu) != null);
        RecyclerView menu = home.findViewById(R.id.rvMenu);
        waitFor(() -> rowTexts(menu).contains("Veggie taco"));
        clickRow(menu, "Veggie taco");
        waitFor(() -> home.findViewById(R.id.rvMenuItemDetails) != null);
        for (int i = 1; i < quantity; i++) {
            home.findViewById(R.id.ibIncrement).performClick();
            idle();
        }
        addAndBackToMenu(home);
        return home;
    }

    /**
     * Taps the item screen's add button, closes the dialog it shows and goes back to the vendor's
     * menu, whose cart button then shows.
     */
    private void addAndBackToMenu(FragmentActivity home) {
        home.findViewById(R.id.rlRoot).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        home.onBackPressed();
        waitFor(() -> home.findViewById(R.id.rvMenu) != null && home.findViewById(R.id.btViewCart).isShown());
    }

    /** The vendor menu's cart button opens the pop-up cart. */
    private TortaTecFragment openCart(FragmentActivity home) throws Exception {
        home.findViewById(R.id.btViewCart).findViewById(R.id.rlRoot).performClick();
        waitFor(() -> currentScene(home) instanceof TortaTecFragment && currentScene(home).getView() != null);
        return (TortaTecFragment) currentScene(home);
    }

    /** The total on the place-order button, once the stand-in's calculation is in. */
    private String dueOnScreen(TortaTecFragment cart) throws Exception {
        TextView total = cart.requireView().findViewById(R.id.tvDetail);
        // Until the stand-in's calculation is in, the layout's placeholder stands there.
        waitFor(() -> total.getText().length() > 0 && !total.getText().toString().equals(cart.getString(R.string.lbl_tv_detail)));
        // Settles after the preselected coupon's recalculation.
        String[] last = {null};
        waitFor(() -> {
            String now = total.getText().toString();
            boolean same = now.equals(last[0]);
            last[0] = now;
            Thread.sleep(300);
            return same;
        });
        return last[0];
    }

    private Map<String, Object> quote(int quantity, String coupon) {
        long eventVendorId = ((Number) backend.store().popupEventVendorNow(TACO_TRUCK).get("eventVendorId")).longValue();
        return backend.store().quotePopupLine(EMAIL, eventVendorId, VEGGIE_TACO, quantity, coupon);
    }

    private static String money(Map<String, Object> quote) {
        return new CurrencyFormatter().formatCentsAsCurrency(((Number) quote.get("dueAmountCents")).intValue());
    }

    /** The scene the Menus tab shows. */
    private static Fragment currentScene(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment && f.isVisible()) {
                return f.getChildFragmentManager().getPrimaryNavigationFragment();
            }
        }
        return null;
    }

    /** The texts of the cart once its list is scrolled to the end (the payment rows come last). */
    private static java.util.List<String> lastRows(TortaTecFragment cart) {
        RecyclerView list = cart.requireView().findViewById(R.id.rvTortaTec);
        if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        idle();
        return AppLaunch.shownTexts(cart.requireView());
    }

    private static View findView(View root, Class<?> type) {
        java.util.List<View> found = findViews(root, type);
        assertTrue(type.getSimpleName(), !found.isEmpty());
        return found.get(0);
    }

    private static java.util.List<View> findViews(View root, Class<?> type) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            out.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(findViews(group.getChildAt(i), type));
            }
        }
        return out;
    }

    @Test
    public void aUserWithoutCardsSeesTheCartsTotal() throws Exception {
        FragmentActivity home = homeWithCart(1);
        // The user has no saved card: the cart still prices and shows its total.
        Map<String, Object> user = backend.store().userByEmailPublic(EMAIL);
        backend.store().with(st -> { ((List<?>) user.get("cards")).clear(); return null; });
        TortaTecFragment cart = openCart(home);
        assertTrue(List.of(money(quote(1, null)), money(quote(1, "WELCOME5"))).contains(dueOnScreen(cart)));
    }
}
