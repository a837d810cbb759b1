/*
 * Forwards most delivery menu view calls to DeliveryMenuNavigator. loadArguments holds the logic:
 * it reads ids and the vendor name from a Bundle into fields, reports a view event and a screen to
 * AnalyticsTracker, then asks the navigator to show the menu.
 */
package app.menu.delivery;

import android.content.res.Resources;
import android.os.Bundle;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.menu.MenuActivity;

import error.ErrorMessageResolver;
import allalor.BasePresenter;
import tracking2.AnalyticsTracker;

import java.util.Map;

/**
 * Presenter for the delivery menu.
 */
public class DeliveryMenuPresenter extends BasePresenter implements DeliveryMenuView {

    private final DeliveryMenuNavigator navigator;
    private final AnalyticsTracker analytics;
    private final Resources resources;

    /**
     * These are filled only by loadArguments and are 0 and null before it runs.
     */
    private long eventId;
    private long vendorId;
    private long menuId;
    private String menuTitle;

    public DeliveryMenuPresenter(DeliveryMenuNavigator navigator, ErrorMessageResolver errorMessageResolver, AnalyticsTracker analytics, Resources resources) {
        super(navigator, errorMessageResolver, resources);
        this.navigator = navigator;
        this.analytics = analytics;
        this.resources = resources;
    }


    @Override
    public void showError(Throwable throwable) {
        showErrorFor(throwable, true);
    }

    @Override
    public void showMenuDetails(long menuItemId, String title, long vendorId, long eventId, long menuId) {
        navigator.navigateToMenuItem(menuItemId, title, vendorId, eventId, menuId);
    }

    @Override
    public void showEmptyState() {
        navigator.showEmptyState();
    }

    @Override
    public void loadArguments(Bundle bundle) {

        // Missing keys give 0 ids and a null title, so an empty Bundle still tracks and navigates
        // with all ids set to 0.
        eventId = bundle.getLong(MenuActivity.EXTRA_EVENT_ID, 0);
        vendorId = bundle.getLong(MenuActivity.EXTRA_VENDOR_ID, 0);
        menuId = bundle.getLong(MenuActivity.EXTRA_ACCOUNT_ID, 0);
        menuTitle = bundle.getString(MenuActivity.EXTRA_VENDOR_NAME, null);

        // Metrics come from vendorId, eventId and a third argument of 0, and the vendor id becomes
        // the event label, so vendor 42 is labelled "42".
        Map<Integer, String> metricMap = analytics.buildMetricParams(vendorId, eventId, 0);

        analytics.trackEvent(
                "Menu",
                "View Menu",
                Long.toString(vendorId),
                null,
                metricMap
        );
        // The screen name is the string resource filled with menuId, eventId and vendorId, in that
        // order.
        analytics.trackScreen(
                resources.getString(R.string.analytics_screen_view_menu_delivery, menuId, eventId, vendorId)
        );

        navigator.navigateToMenu(vendorId, eventId, menuTitle, menuId);
    }

    @Override
    public void openCart() {
        navigator.openCart();
    }
}
