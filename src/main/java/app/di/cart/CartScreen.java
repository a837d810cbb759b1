package app.di.cart;

import android.content.Intent;

import app.card.CreditCard;
import app.pricing.DeliveryPricingItem;
import app.pricing.PickerOption;
import app.pricing.PickerSection;
import location.UiLocation;
import allalor.ActionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen contract that the cart presenter drives. CartPresenterFactory passes it in as the first
 * constructor argument.
 */
public interface CartScreen extends ActionView {

    void hideItems();

    void showPricing(DeliveryPricingItem pricing);

    void showErrorMessage(String message);

    void showEmptyCart();

    void showUnavailable();

    void showTitle(String title);

    void setCheckoutEnabled(boolean enabled);

    void setLoading(boolean show);

    void setRefreshing(boolean visible);

    void showDeliveryItems(List<PickerOption> items);

    void showCheckoutScreen();

    void showAddresses(ArrayList<CreditCard> options);

    void showPaymentScreen();

    void showDeliveryOptions(long addressId,
                             long locationId,
                             long slotId,
                             long slotValue,
                             String slotTitle,
                             List<Long> times,
                             List<Long> timeValues,
                             String iconUri);

    void addContainerItem(PickerSection item);

    void removeContainerItem(PickerSection item);

    void showCartUpdated();

    void startForResult(Intent intent);

    /**
     * This method and showAddresses take an ArrayList rather than a List, so callers must hand
     * over that concrete type.
     */
    void showCouponDetails(ArrayList<UiLocation> options,
                           long defaultCode,
                           boolean showCoupon);

    void selectAddress(CreditCard option);

    void showPromoMessage(String message);

    void showStatusMessage(String message, boolean isError);

    void hideKeyboard();

    void close();
}
