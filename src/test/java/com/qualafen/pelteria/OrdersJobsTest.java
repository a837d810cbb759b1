/*
 * Robolectric tests that drive the Orders tab, the order details screen and the feedback screen of
 * the app against a Backend each test starts itself. Each test starts the Backend (some also sign
 * in from the splash), places orders through the same REST and GraphQL calls the app's checkouts
 * make, then builds the Home, details or feedback activity and waits for the UI to show what the
 * Backend reports. The static helpers place orders, query the Backend's GraphQL answers and find
 * or tap views, so expected texts are read from the Backend rather than written into the tests.
 * The backend field is shared between a test and the @After hook, which stops it.
 */
package com.qualafen.pelteria;

import static com.qualafen.pelteria.AppLaunch.clickLatchReopens;
import static com.qualafen.pelteria.AppLaunch.get;
import static com.qualafen.pelteria.AppLaunch.post;
import static com.qualafen.pelteria.AppLaunch.rowTexts;
import static com.qualafen.pelteria.AppLaunch.signInFromSplash;
import static com.qualafen.pelteria.AppLaunch.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.qualafen.pelteria.ui.popup_feedback.MiriVanActivity;

import java.util.List;
import java.util.ArrayList;
import java.net.URLEncoder;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;
import com.qualafen.pelteria.ui.order_details.OrderDetailsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Orders tab and feedback jobs, each from the app's start against the back-end stand-in. */
@RunWith(AppRunner.class)
public class OrdersJobsTest {
    private Backend backend;

    @Test
    public void feedbackStepsThroughTheRequestAndSubmits() throws Exception {
        // The order has to exist before the feedback screen opens, because the screen is built
        // from the request id that placePopupOrder returns.
        backend = AppLaunch.startBackendAndSignIn();
        String requestId = placePopupOrder(backend);
        // Exactly one open feedback request right after the order, so the emptiness check at the
        // end shows that the submit closed it and not that none was ever opened.
        assertEquals(1, openFeedbackRequests(backend, requestId).size());
        MiriVanActivity feedback = Robolectric.buildActivity(MiriVanActivity.class,
                MiriVanActivity.createIntent(RuntimeEnvironment.getApplication(), requestId)).setup().get();
        ViewPager pager = feedback.findViewById(R.id.vp_feedback);
        // Both pages and the rating button are loaded asynchronously; tapping before the adapter
        // has its 2 pages would have nothing to click.
        waitFor(() -> pager.getAdapter().getCount() == 2 && feedback.findViewById(R.id.rb_great) != null);

        // The stand-in's request is about the vendor: overall experience first, then its factors.
        feedback.findViewById(R.id.rb_great).performClick();
        // Tapping a rating moves the pager to page 1; waiting for shown text as well keeps the
        // factor list from being read before it is inflated.
        waitFor(() -> pager.getCurrentItem() == 1 && !AppLaunch.shownTexts(pager).isEmpty());
        List<String> shown = AppLaunch.shownTexts(pager);
        assertTrue(shown.toString(), shown.contains("Tasty") && shown.contains("Quick pickup"));
        clickText(pager, "Tasty");
        // Runs the main looper's pending tasks so the factor tap's effects settle before the
        // button text is read.
        shadowOf(Looper.getMainLooper()).idle();
        Button advance = feedback.findViewById(R.id.bt_advance_feedback_sequence);
        // On the last page the advance button reads as submit, so the next tap sends the feedback
        // rather than paging on.
        assertEquals(feedback.getString(R.string.submit), advance.getText().toString());
        advance.performClick();

        waitFor(feedback::isFinishing);
        // Checks the result code the screen set before finishing.
        assertEquals(41, shadowOf(feedback).getResultCode());
        assertTrue("the stand-in holds no open request for the order any more", openFeedbackRequests(backend, requestId).isEmpty());
    }

    @Test
    public void awfulFeedbackIsTaken() throws Exception {
        backend = AppLaunch.startBackendAndSignIn();
        String requestId = placePopupOrder(backend);
        MiriVanActivity feedback = Robolectric.buildActivity(MiriVanActivity.class,
                MiriVanActivity.createIntent(RuntimeEnvironment.getApplication(), requestId)).setup().get();
        ViewPager pager = feedback.findViewById(R.id.vp_feedback);
        waitFor(() -> pager.getAdapter().getCount() == 2 && feedback.findViewById(R.id.rb_awful) != null);

        // Same path as the positive case, but with the lowest rating and a factor from the list
        // shown for it.
        feedback.findViewById(R.id.rb_awful).performClick();
        waitFor(() -> pager.getCurrentItem() == 1);
        clickText(pager, "Cold food");
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.bt_advance_feedback_sequence).performClick();

        waitFor(feedback::isFinishing);
        assertTrue("the stand-in took the rating", openFeedbackRequests(backend, requestId).isEmpty());
    }

    @Test
    public void ordersTabListsTheUsersOrders() throws Exception {
        // Signs in through the splash instead of startBackendAndSignIn so that the Intent Home is
        // launched with can be reused to open the Orders tab.
        backend = AppLaunch.startBackend();
        Intent home = signInFromSplash(backend);
        placePopupOrder(backend);
        placeDeliveryOrder(backend);
        Activity activity = openOrdersTab(home);
        RecyclerView list = activity.findViewById(R.id.rvOrders);

        // Each order's vendors and items, as the stand-in's history (GetUserActivities) lists them.
        JSONArray nodes = activities(backend);
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < nodes.length(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            // Only nodes that carry vendorNames add rows, so every expected string comes from an
            // order node.
            if (node.has("vendorNames")) {
                expected.add(join(node.getJSONArray("vendorNames")));
                expected.add(join(node.getJSONArray("itemNames")));
            }
        }
        // Two orders with one vendor line and one item line each give 4 expected strings; fewer
        // would mean the history lacks one of the orders just placed.
        assertEquals(4, expected.size());
        waitFor(() -> rowTexts(list).containsAll(expected));
    }

    @Test
    public void deliveryOrderOpensItsDetailsAndIsCanceled() throws Exception {
        backend = AppLaunch.startBackend();
        Intent home = signInFromSplash(backend);
        String requestId = placeDeliveryOrder(backend);
        Activity activity = openOrdersTab(home);
        RecyclerView list = activity.findViewById(R.id.rvOrders);
        // Expected name, price and total come from the Backend's own answer for this request id,
        // so the test holds whatever the seeded menu contains.
        JSONObject order = deliveryOrderDetails(backend, requestId);
        JSONObject item = order.getJSONArray("items").getJSONObject(0);
        String name = item.getString("name");
        waitFor(() -> rowTexts(list).contains(name));

        // Tapping the order opens its details with the intent Home builds.
        OrderDetailsActivity screen = openDetails(activity, list, name);
        RecyclerView rows = screen.findViewById(R.id.rv_order_details);
        // The line price is unit price times quantity, multiplied as longs before dividing by
        // 100.0; for example 400 cents × 2 gives 800 and "$8.00". Locale.US keeps the decimal
        // point regardless of the JVM's default locale.
        String price = String.format(java.util.Locale.US, "$%.2f", item.getLong("priceCents") * item.getLong("quantity") / 100.0);
        String total = String.format(java.util.Locale.US, "$%.2f", order.getLong("totalAmountCents") / 100.0);
        waitFor(() -> rowTexts(rows).containsAll(java.util.Arrays.asList(name, price, total)));
        // Exactly one row ends with the card suffix, so the payment method is listed once.
        assertEquals("one card payment row", 1, rowTexts(rows).stream().filter(t -> t.endsWith(" ending in 1111")).count());

        // The order is still cancellable: cancel it and confirm.
        assertTrue(order.getBoolean("cancellable"));
        cancelAndConfirm(screen);
        // The lambda cannot throw checked exceptions, so a failing query is rethrown as
        // AssertionError; it is polled until the Backend reports a canceledDate for the order.
        waitFor(() -> {
            try {
                return !deliveryOrderDetails(backend, requestId).isNull("canceledDate");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The reloaded details no longer offer to cancel it.
        waitFor(() -> screen.findViewById(R.id.tv_cancel_order) == null
                || screen.findViewById(R.id.tv_cancel_order).getVisibility() == View.GONE);
    }

    @Test
    public void pullToRefreshListsAnOrderPlacedMeanwhile() throws Exception {
        backend = AppLaunch.startBackend();
        Intent home = signInFromSplash(backend);
        placePopupOrder(backend);
        Activity activity = openOrdersTab(home);
        RecyclerView list = activity.findViewById(R.id.rvOrders);
        // Node 0 of the history is taken as the order just placed, and its joined vendor names are
        // what its row shows.
        String vendor = join(activities(backend).getJSONObject(0).getJSONArray("vendorNames"));
        waitFor(() -> rowTexts(list).contains(vendor));

        // Ordered elsewhere after the list loaded: only the pull brings it in.
        placeDeliveryOrder(backend);
        // After the second order node 0 is the delivery order, whose item names are absent from
        // the list until the pull.
        String items = join(activities(backend).getJSONObject(0).getJSONArray("itemNames"));
        assertTrue(!rowTexts(list).contains(items));
        // The SwipeRefreshLayout is found two parents above the RecyclerView, so this cast depends
        // on that layout nesting.
        AppLaunch.pullToRefresh((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) list.getParent().getParent());
        waitFor(() -> rowTexts(list).containsAll(java.util.Arrays.asList(items, vendor)));
    }

    @Test
    public void emptyHistoryRetriesToTheNewOrders() throws Exception {
        backend = AppLaunch.startBackend();
        Intent home = signInFromSplash(backend);
        Activity activity = openOrdersTab(home);
        View empty = activity.findViewById(R.id.vEmptyState);
        // The empty state must be visible and show the empty-history text before the order exists;
        // otherwise the retry tap below proves nothing.
        waitFor(() -> empty.getVisibility() == View.VISIBLE
                && AppLaunch.shownTexts(empty).contains(activity.getString(R.string.empty_order_history)));

        // The first order is placed elsewhere; the empty state's button loads the history again.
        placePopupOrder(backend);
        String vendor = join(activities(backend).getJSONObject(0).getJSONArray("vendorNames"));
        empty.findViewById(R.id.btEmptyContent).performClick();
        RecyclerView list = activity.findViewById(R.id.rvOrders);
        // Passes only when the new order's row appears and the empty state is hidden again.
        waitFor(() -> rowTexts(list).contains(vendor) && empty.getVisibility() == View.GONE);
    }

    @Test
    public void phonePromptResendsTheVerificationSms() throws Exception {
        backend = AppLaunch.startBackend();
        // The phone entry is a HashMap copy because Map.of returns an immutable map.
        backend.store().with(st -> st.user(1).put("rewardsPhoneNumber",
                new java.util.HashMap<>(java.util.Map.of("digits", "5550001111", "state", "unverified"))));
        Intent home = signInFromSplash(backend);
        Activity activity = openOrdersTab(home);
        RecyclerView list = activity.findViewById(R.id.rvOrders);
        String prompt = activity.getString(R.string.send_verification_text);
        waitFor(() -> rowTexts(list).contains(prompt));
        // No code has been sent yet, so a non-null code afterwards can only come from the tap.
        assertEquals(null, backend.store().lastSmsCode(1));

        // Tapping the prompt asks the stand-in to text a new code.
        list.getChildAt(0).performClick();
        waitFor(() -> backend.store().lastSmsCode(1) != null);
    }

    @Test
    public void deliveryOrderDetailsShareItsReceipt() throws Exception {
        backend = AppLaunch.startBackend();
        Intent home = signInFromSplash(backend);
        String requestId = placeDeliveryOrder(backend);
        Activity activity = openOrdersTab(home);
        RecyclerView list = activity.findViewById(R.id.rvOrders);
        String name = deliveryOrderDetails(backend, requestId).getJSONArray("items").getJSONObject(0).getString("name");
        waitFor(() -> rowTexts(list).contains(name));
        OrderDetailsActivity screen = openDetails(activity, list, name);
        // Waits until the details are loaded, since the share menu item reads the loaded order.
        waitFor(() -> rowTexts(screen.findViewById(R.id.rv_order_details)).contains(name));

        // Share starts the system chooser around a text share of the order's receipt.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The subject must end with the request id, tying the share to this order.
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT), send.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(requestId));
        String receipt = send.getStringExtra(Intent.EXTRA_TEXT);
        // Compared against the receipt string resource formatted with an empty argument, so the
        // check is that the text starts with the resource's own leading wording.
        assertTrue(receipt, receipt.startsWith(screen.getString(R.string.your_pelteria_receipt, "")));
        // The chooser title wraps the full receipt text in the title resource, so the two extras
        // must match exactly.
        assertEquals(screen.getString(R.string.view_receipt_from_pelteria, receipt), send.getStringExtra(Intent.EXTRA_TITLE));
    }

    /** The stand-in's details of a delivery order (GraphQL getDeliveryOrderDetails). */
    static JSONObject deliveryOrderDetails(Backend backend, String requestId) throws Exception {
        // The request id is spliced into the query string inside quotes, and the result is
        // unwrapped down to the deliveryOrderDetails object; each missing level throws a
        // JSONException.
        return new JSONObject(post(backend, "/graphql", new JSONObject().put("query", "{ getDeliveryOrderDetails(input: {requestId: \""
                + requestId + "\"}) { deliveryOrderDetails { cancellable canceledDate totalAmountCents items { name priceCents quantity } } } }")
                .toString())).getJSONObject("data").getJSONObject("getDeliveryOrderDetails").getJSONObject("deliveryOrderDetails");
    }

    @Test
    public void popupOrderOpensItsDetails() throws Exception {
        backend = AppLaunch.startBackend();
        Intent home = signInFromSplash(backend);
        placePopupOrder(backend);
        Activity activity = openOrdersTab(home);
        RecyclerView list = activity.findViewById(R.id.rvOrders);
        // Only one order was placed, so node 0 of the history is that pop-up order.
        JSONObject order = activities(backend).getJSONObject(0);
        String vendor = join(order.getJSONArray("vendorNames"));
        String item = join(order.getJSONArray("itemNames"));
        waitFor(() -> rowTexts(list).contains(vendor));
        // the accepted order earned points: its row shows them beside its feedback button
        View row = AppLaunch.rowShowing(list, vendor);
        // The points text is built from the history's rewardsPoints, e.g. 12 gives "12 points".
        assertTrue(AppLaunch.shownTexts(row).toString(), AppLaunch.shownTexts(row).contains(order.getInt("rewardsPoints") + " points"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_leave_feedback).getVisibility());

        OrderDetailsActivity screen = openDetails(activity, list, vendor);
        RecyclerView rows = screen.findViewById(R.id.rv_order_details);
        waitFor(() -> rowTexts(rows).contains(item));
        // two veggie tacos at $4.00: the line shows what they cost together
        assertEquals("$8.00", rowTexts(rows).get(rowTexts(rows).indexOf(item) + 1));
        // the item's special instructions read under their label, one short block
        ViewGroup options = AppLaunch.rowShowing(rows, item).findViewById(R.id.ll_order_item_options);
        // The second child has to start at or below the first child's bottom, so the label and the
        // instructions stack vertically, and the block stays under 150 px tall.
        assertTrue(options.getHeight() + "px", options.getChildAt(1).getTop() >= options.getChildAt(0).getBottom() && options.getHeight() < 150);

        // The footer's first link opens the contact form with the user's e-mail.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        TextView links = screen.findViewById(R.id.tv_share);
        android.text.Spanned text = (android.text.Spanned) links.getText();
        // Calls the first ClickableSpan in the footer text directly, as a tap on that link would.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(links);
        String form = shadowOf(screen).getNextStartedActivity().getStringExtra("url_extra");
        assertTrue(form, form.contains("p2=" + AppLaunch.SEED_EMAIL + "&"));
    }

    @Test
    public void pickedUpOrderLeavesFeedbackFromItsDetails() throws Exception {
        backend = AppLaunch.startBackend();
        Intent homeIntent = signInFromSplash(backend);
        // The pickup time is an hour in the past and truncated to whole seconds, so
        // Instant.toString gives an ISO time with no fraction, e.g. "…T10:15:30Z".
        String requestId = placePopupOrder(backend, Instant.now().minus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
        // Opened as Home opens a pop-up order whose prices are hidden.
        HomeNavigationActivity home = Robolectric.buildActivity(HomeNavigationActivity.class, homeIntent).setup().get();
        home.updateRequest(requestId, 1, true);
        OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class,
                AppLaunch.startedScreen(home, OrderDetailsActivity.class)).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_order_details);
        waitFor(() -> !rowTexts(rows).isEmpty() && screen.findViewById(R.id.bt_leave_feedback) != null
                && screen.findViewById(R.id.bt_leave_feedback).getVisibility() == View.VISIBLE);

        clickLatchReopens();
        screen.findViewById(R.id.bt_leave_feedback).performClick();
        // Passes when the tap starts MiriVanActivity from the details screen.
        AppLaunch.startedScreen(screen, MiriVanActivity.class);
    }

    @Test
    public void mobileOrderOpensItsDetailsAndIsCanceled() throws Exception {
        backend = AppLaunch.startBackend();
        Intent homeIntent = signInFromSplash(backend);
        placePopupOrder(backend);
        JSONObject order = mobileOrders(backend).getJSONObject(0);
        HomeNavigationActivity home = Robolectric.buildActivity(HomeNavigationActivity.class, homeIntent).setup().get();
        home.showOrder(order.getString("id"));
        // showOrder does not open the screen itself here; the Intent it started is taken from the
        // shadow and built by hand.
        Intent details = shadowOf(home).getNextStartedActivity();
        OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_order_details);
        String item = order.getJSONArray("items").getJSONObject(0).getString("name");
        // totalPaidCents becomes dollars with two decimals, e.g. 800 gives "$8.00".
        String total = String.format(java.util.Locale.US, "$%.2f", order.getLong("totalPaidCents") / 100.0);
        waitFor(() -> rowTexts(rows).containsAll(java.util.Arrays.asList(item, total)));
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).contains("VISA ending in 1111"));

        assertTrue(order.getBoolean("cancellableForUser"));
        cancelAndConfirm(screen);
        // Polls the Backend until the first mobile order's state is CANCELED, wrapping checked
        // exceptions as the delivery case does.
        waitFor(() -> {
            try {
                return "CANCELED".equals(mobileOrders(backend).getJSONObject(0).getString("state"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        String canceled = screen.getString(R.string.order_canceled_by_user);
        // After the cancel the reloaded rows show the canceled-by-user text.
        waitFor(() -> rowTexts(rows).contains(canceled));
    }

    /** The seed user's mobile orders as the stand-in answers getConsumerMobileOrderingOrderDetails. */
    static JSONArray mobileOrders(Backend backend) throws Exception {
        // An empty ids list is sent and orders are read at index 0 by callers, so the tests count
        // on the seed user's only mobile order coming back first.
        return new JSONObject(post(backend, "/graphql", new JSONObject().put("query", "{ getConsumerMobileOrderingOrderDetails(input: {ids: []})"
                + " { orders { id state totalPaidCents cancellableForUser items { name } } } }").toString()))
                .getJSONObject("data").getJSONObject("getConsumerMobileOrderingOrderDetails").getJSONArray("orders");
    }

    /** Taps the details' cancel (shown while the order can be cancelled) and confirms it. */
    private static void cancelAndConfirm(OrderDetailsActivity screen) throws Exception {
        View cancel = screen.findViewById(R.id.tv_cancel_order);
        // The cancel view must be visible first; a non-cancellable order would fail here rather
        // than at the dialog.
        assertEquals(View.VISIBLE, cancel.getVisibility());
        clickLatchReopens();
        cancel.performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the history row showing the text and opens the details screen Home starts for it. */
    static OrderDetailsActivity openDetails(Activity home, RecyclerView list, String text) throws Exception {
        View row = null;
        // Scans only the children that are attached and stops at the first row whose texts include
        // the given text.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (AppLaunch.shownTexts(list.getChildAt(i)).contains(text)) {
                row = list.getChildAt(i);
            }
        }
        clickLatchReopens();
        // checkedPerformClick fails if the row is not clickable, unlike a plain performClick.
        shadowOf(row).checkedPerformClick();
        Intent details = null;
        // Drains every activity Home started and keeps the last one aimed at OrderDetailsActivity,
        // skipping any other screens the tap also launched.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(OrderDetailsActivity.class.getName())) {
                details = next;
            }
        }
        assertNotNull("Home opens the order's details", details);
        return Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
    }

    /** Opens Home from the sign-in's intent and picks its Orders tab. */
    static Activity openOrdersTab(Intent home) {
        // setup() runs the activity through create, start and resume, so the bottom navigation
        // exists before the tab is picked.
        Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class, home).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navBottom)).setSelectedItemId(R.id.action_orders);
        // Idling lets the Orders fragment attach and start loading before the caller looks up its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The seed user's history as the stand-in answers GetUserActivities. */
    static JSONArray activities(Backend backend) throws Exception {
        // The seed user's id is looked up in the store and spliced into the query; at most 50
        // activities are fetched.
        Object id = backend.store().userByEmailPublic(AppLaunch.SEED_EMAIL).get("id");
        return new JSONObject(post(backend, "/graphql", new JSONObject().put("query", "{ getUser(id: " + id
                + ") { user { activities(first: 50) { nodes { __typename ... on DeliveryOrder { vendorNames itemNames requestId }"
                + " ... on PopupOrder { vendorNames itemNames requestId rewardsPoints } } } } } }").toString()))
                .getJSONObject("data").getJSONObject("getUser").getJSONObject("user").getJSONObject("activities").getJSONArray("nodes");
    }

    /**
     * Joins the names with ", " as the list rows show them, e.g. ["Taco Truck", "Grill"] gives
     * "Taco Truck, Grill".
     */
    private static String join(JSONArray names) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < names.length(); i++) {
            out.add(names.getString(i));
        }
        return String.join(", ", out);
    }

    /**
     * Orders Pad thai for today's delivery event as the delivery cart does (REST cart item, then
     * checkout with the seed card). Returns the order's request id.
     */
    static String placeDeliveryOrder(Backend backend) throws Exception {
        Instant now = Instant.now();
        // The event window runs 12 hours either side of now; the ISO instants are URL-encoded
        // because they contain colons, and the first select event in the answer is used.
        JSONObject event = new JSONObject(get(backend, "/api/v2/schedules/events?from_time="
                + URLEncoder.encode(now.minus(12, ChronoUnit.HOURS).toString(), "UTF-8") + "&to_time="
                + URLEncoder.encode(now.plus(12, ChronoUnit.HOURS).toString(), "UTF-8")))
                .getJSONArray("select_events").getJSONObject(0);
        // The cart item must be added first, since the order call below checks out whatever the
        // cart holds.
        post(backend, "/api/v1/cart/items", new JSONObject().put("item_id", 5022).put("select_event_id", event.getLong("id"))
                .put("options", new JSONArray()).put("side_options", new JSONArray()).toString());
        // The request id of the first order in the checkout answer is returned.
        return new JSONObject(post(backend, "/api/v1/orders", new JSONObject().put("card_id", 9001)
                .put("locations", new JSONArray()).toString()))
                .getJSONObject("data").getJSONArray("orders").getJSONObject(0).getString("request_id");
    }

    /** The order's feedback requests the stand-in still has open (GraphQL getFeedbackRequests). */
    private static List<String> openFeedbackRequests(Backend backend, String requestId) throws Exception {
        // Returns the ids of the open requests, in the Backend's order; an empty list means none
        // remain open.
        JSONArray open = new JSONObject(post(backend, "/graphql", new JSONObject().put("query",
                "{ getFeedbackRequests(input: {requestId: \"" + requestId + "\"}) { feedbackRequests { id } } }").toString()))
                .getJSONObject("data").getJSONObject("getFeedbackRequests").getJSONArray("feedbackRequests");
        List<String> ids = new java.util.ArrayList<>();
        for (int i = 0; i < open.length(); i++) {
            ids.add(open.getJSONObject(i).getString("id"));
        }
        return ids;
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals the given text,
     * not only the first one found.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /**
     * Runs after every test, passed or failed, so no Backend is left running between tests.
     */
    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Orders ahead at today's Acme pop-up (Taco Truck, two veggie tacos, the seed card) as the pop-up
     * checkout does (GraphQL createMobileOrderingOrderRequest); the stand-in accepts it at once,
     * which also opens its feedback request. Returns the order's request id.
     */
    static String placePopupOrder(Backend backend) throws Exception {
        return placePopupOrder(backend, null);
    }

    /** As {@link #placePopupOrder(Backend)}, for the pickup time given (null: the first slot). */
    static String placePopupOrder(Backend backend, String pickupTime) throws Exception {
        // Setting the accept delay to 0 makes the order accepted on the spot, which the feedback
        // and points tests depend on.
        backend.store().setAcceptAfterMillis(0);
        JSONArray events = new JSONObject(get(backend, "/api/v2/schedules/events")).getJSONArray("popup_events");
        long eventVendorId = -1;
        // The outer loop stops after the first event that has a matching vendor; within that event
        // the last matching vendor wins, and -1 remains if none matches.
        for (int i = 0; i < events.length() && eventVendorId < 0; i++) {
            JSONArray vendors = events.getJSONObject(i).getJSONArray("vendors");
            for (int j = 0; j < vendors.length(); j++) {
                JSONObject v = vendors.getJSONObject(j);
                if (v.getLong("id") == 501 && v.getBoolean("is_mobile_ordering_enabled")) {
                    eventVendorId = v.getLong("popup_event_vendor_id");
                }
            }
        }
        // A fresh UUID makes each call a new order request; pickupTime is added to the input only
        // when one is given.
        String mutation = "mutation { createMobileOrderingOrderRequest(input: {eventVendorId: " + eventVendorId
                + ", items: [{id: 5012, quantity: 2}], payment: {cardId: 9001}, idempotencyKey: \"" + java.util.UUID.randomUUID()
                + "\"" + (pickupTime == null ? "" : ", pickupTime: \"" + pickupTime + "\"") + "}) { orderRequest { id state } error { message } } }";
        JSONObject request = new JSONObject(post(backend, "/graphql", new JSONObject().put("query", mutation).toString()))
                .getJSONObject("data").getJSONObject("createMobileOrderingOrderRequest").getJSONObject("orderRequest");
        // Returns the order request's id, which the other helpers and the details screen take as
        // the request id.
        return request.getString("id");
    }

    @Test
    public void redeemedRewardListsItsPointsAndCoupon() throws Exception {
        backend = AppLaunch.startBackend();
        Intent home = signInFromSplash(backend);
        // The first level (100 points for a $5.00 coupon) is claimed; the stand-in finishes it at its next request.
        backend.store().setRedemptionAfterMillis(0);
        // The accept delay set to 0 just above lets the redemption finish when the history is next
        // requested.
        post(backend, "/api/v3/rewards/redemptions", new JSONObject().put("redemption_level_id", 1).toString());
        Activity activity = openOrdersTab(home);
        RecyclerView list = activity.findViewById(R.id.rvOrders);
        waitFor(() -> rowTexts(list).contains(activity.getString(R.string.redeemed_rewards_points)));
        // The redemption row shows the points spent and the coupon gained as separate texts.
        assertTrue(rowTexts(list).toString(), rowTexts(list).containsAll(List.of("-100 points", "+ $5.00 coupon")));
    }

    @Test
    public void mobileOrderDetailsKeepEachItemsNapkinChoice() throws Exception {
        backend = AppLaunch.startBackend();
        Intent homeIntent = signInFromSplash(backend);
        // Two veggie tacos at the Acme pop-up: the first with napkins, the second without.
        JSONArray events = new JSONObject(get(backend, "/api/v2/schedules/events")).getJSONArray("popup_events");
        long eventVendorId = -1;
        // Unlike placePopupOrder this scan visits every event, so the last matching vendor across
        // all of them is used.
        for (int i = 0; i < events.length(); i++) {
            JSONArray vendors = events.getJSONObject(i).getJSONArray("vendors");
            for (int j = 0; j < vendors.length(); j++) {
                if (vendors.getJSONObject(j).getLong("id") == 501 && vendors.getJSONObject(j).getBoolean("is_mobile_ordering_enabled")) {
                    eventVendorId = vendors.getJSONObject(j).getLong("popup_event_vendor_id");
                }
            }
        }
        // Two lines of the same item differing only in napkins check that each line keeps its own
        // choice rather than merging.
        post(backend, "/graphql", new JSONObject().put("query", "mutation { createMobileOrderingOrderRequest(input: {eventVendorId: " + eventVendorId
                + ", items: [{id: 5012, quantity: 1, napkins: true, silverware: true}, {id: 5012, quantity: 1, napkins: false, silverware: true}],"
                + " payment: {cardId: 9001}, idempotencyKey: \"" + java.util.UUID.randomUUID() + "\"}) { orderRequest { id } } }").toString());
        HomeNavigationActivity home = Robolectric.buildActivity(HomeNavigationActivity.class, homeIntent).setup().get();
        home.showOrder(mobileOrders(backend).getJSONObject(0).getString("id"));
        OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_order_details);
        waitFor(() -> rowTexts(rows).contains("Veggie taco"));
        // The no-napkins instruction must appear for the second taco.
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).contains(screen.getString(R.string.no_napkins_instruction)));
    }
}
