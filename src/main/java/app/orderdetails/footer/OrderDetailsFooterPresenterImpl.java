/*
 * Presents the order-details footer. setOrder stores the order and pushes its subtitle, its title,
 * the cancel option's visibility and a two-link support message to the footer view. showSupport
 * and showHelp each build a contact-form URL from session data and the stored order's note, hand
 * it to the navigator, and then log analytics events. Cancelling takes two steps:
 * onCancelOrderClicked asks the view for a dialog, and cancelOrder delegates to the navigator.
 * setOrder must run before showSupport or showHelp, because the form URL reads the stored order.
 */
package app.orderdetails.footer;

import android.content.res.Resources;
import android.text.SpannableString;
import android.view.View;

import com.qualafen.pelteria.R;

import app.analytics2.EcommerceAnalytics;
import app.order.session.SessionManager;
import app.orders.OrderDetailsView;
import app.password.validation.StringUtils;
import rows.ItemDetails;
import tracking2.AnalyticsTracker;

public class OrderDetailsFooterPresenterImpl implements OrderDetailsFooterPresenter {

    private final OrderDetailsFooterView view;
    private final OrderDetailsView navigator;
    private final Resources resources;
    private final SessionManager session;
    private final AnalyticsTracker analytics;
    private final EcommerceAnalytics ecommerceAnalytics;

    /**
     * Null until setOrder runs; loadContactForm reads its note.
     */
    private ItemDetails order;

    public OrderDetailsFooterPresenterImpl(OrderDetailsFooterView footerView, OrderDetailsView navigator, Resources resources, SessionManager session,
                                           AnalyticsTracker analytics, EcommerceAnalytics ecommerceAnalytics) {
        this.view = footerView;
        this.navigator = navigator;
        this.resources = resources;
        this.session = session;
        this.analytics = analytics;
        this.ecommerceAnalytics = ecommerceAnalytics;
    }

    private void loadContactForm() {
        // A null e-mail becomes "" so the format argument is never null.
        String email = session.getCustomerPhone() != null ? session.getCustomerPhone() : "";
        // The format string receives, in order: the customer name, the phone-or-empty value, the
        // order's note and the customer name again.
        String contactUrl = resources.getString(R.string.contact_us_form_url,
                session.getCustomerName(), email, order.getNote(), session.getCustomerName());
        navigator.openContactForm(contactUrl);
    }

    private void showSupportText() {
        String firstClickablePrefix = resources.getString(R.string.we_love_to_hear_from_you_prefix);
        String firstClickableText = resources.getString(R.string.we_love_to_hear_from_you_first_clickable);
        String firstClickableTextSuffix = resources.getString(R.string.we_love_to_hear_from_you_mid);
        String secondClickableText = resources.getString(R.string.we_love_to_hear_from_you_second_clickable);
        String secondClickableTextSuffix = resources.getString(R.string.we_love_to_hear_from_you_suffix);

        // These offsets assume the single spaces that the format below inserts, and each end is
        // exclusive. Example: prefix "ab", first link "cd", mid "e", second link "fg" and suffix
        // "h" give "ab cd e fg h", with the first link at 3 to 5 and the second at 8 to 10.
        int firstClickableBegan = firstClickablePrefix.length() + 1;
        int firstClickableEnd = firstClickablePrefix.length() + firstClickableText.length() + 1;
        // Skips the space before the mid text, the mid text itself and the space after it.
        int secondClickableBegan = firstClickableEnd + firstClickableTextSuffix.length() + 2;

        String fullMessage = String.format("%s %s %s %s %s",
                firstClickablePrefix, firstClickableText, firstClickableTextSuffix,
                secondClickableText, secondClickableTextSuffix);
        // Counted back from the end, past the suffix and the space before it.
        int secondClickableEnd = fullMessage.length() - secondClickableTextSuffix.length() - 1;

        view.setHighlightedText(SpannableString.valueOf(fullMessage),
                firstClickableBegan, firstClickableEnd, secondClickableBegan, secondClickableEnd);
    }

    @Override
    public void showSupport() {
        loadContactForm();
        // Both events share a category and an action and differ only in label; showHelp sends the
        // same pair with its own second label.
        analytics.broadcastScreenEvent("Outbound links", "Tap support", "Order History Support");
        analytics.broadcastScreenEvent("Outbound links", "Tap support", "love to hear from you");
        ecommerceAnalytics.logTapSupportFeedback();
    }

    @Override
    public void setOrder(ItemDetails order) {
        this.order = order;
        view.showOrderNumber(order.getSubtitle());

        // The order's title is shown as the phone number; when StringUtils.isEmpty reports it
        // empty, the phone row is hidden instead.
        String phone = order.getTitle();
        if (StringUtils.isEmpty(phone)) {
            view.hidePhoneNumber();
        } else {
            view.showPhoneNumber(phone);
        }

        // Only highlighted orders show the cancel option; other orders get GONE, so the option
        // takes no layout space.
        int visibility = order.isHighlighted() ? View.VISIBLE : View.GONE;
        view.setCancelOrderVisibility(visibility);

        // Rebuilt on every setOrder call, even though its text comes only from string resources.
        showSupportText();
    }

    @Override
    public void onCancelOrderClicked() {
        // Only opens the confirmation dialog; the order is actually cancelled later through
        // cancelOrder.
        view.showCancelOrderDialog();
    }

    @Override
    public void showHelp() {
        loadContactForm();
        ecommerceAnalytics.logTapSupportHelpLink();
        analytics.broadcastScreenEvent("Outbound links", "Tap support", "Order History Support");
        analytics.broadcastScreenEvent("Outbound links", "Tap support", "we're here to help");
    }

    @Override
    public void cancelOrder() {
        navigator.cancelOrder();
    }
}
