/*
 * Screen-side operations the cart presenter drives: navigation, rendering pricing, items and
 * container sections, toggling controls and checkout, opening card and location pickers, and
 * launching intents. It extends ActionView, so implementers must also meet that contract.
 */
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

public interface CartScreen extends ActionView {

    void goBack();

    void showPricing(DeliveryPricingItem pricing);

    void showEventTitle(String title);

    void openAddCard();

    void showCartLayout();

    void showItemRemoved(String itemName);

    void setCheckoutEnabled(boolean enabled);

    void setEventDetailsVisible(boolean visible);

    void setControlsEnabled(boolean enabled);

    void showDeliveryItems(List<PickerOption> items);

    void showCheckoutScreen();

    void showCardSelector(ArrayList<CreditCard> cards);

    void showEmptyCartLayout();

    /**
     * The item is identified by separate event, item, vendor and menu item ids, and its chosen
     * options arrive as two lists of ids plus a subtraction string.
     */
    void showEditItem(long eventId,
                             long itemId,
                             long vendorId,
                             long menuItemId,
                             String menuItemName,
                             List<Long> optionIds,
                             List<Long> sideOptionIds,
                             String subtraction);

    /**
     * Adds a single section, in contrast to showDeliveryItems, which receives a whole list of
     * options.
     */
    void addContainerItem(PickerSection item);

    void refreshContainerItem(PickerSection item);

    void showCartUpdated();

    /**
     * The intent is handed over whole; the implementer chooses the request code, since none is
     * passed.
     */
    void startForResult(Intent intent);

    /**
     * This method and showCardSelector take an ArrayList rather than a List, so callers must hand
     * over that concrete type.
     */
    void showLocationSelector(ArrayList<UiLocation> locations,
                           long eventId,
                           boolean multipleEvents);

    void showSelectedCard(CreditCard card);

    /**
     * Receives text that is already formatted rather than a number.
     */
    void showCheckoutTotal(String total);

    /**
     * The flag tells the screen whether the location may be changed.
     */
    void showLocation(String label, boolean canChangeLocation);

    void clearItems();

    void close();
}
