/*
 * View contract for the card list: turn the loading indicator on and off, and display the items.
 */
package app.ordersummary;

import app.card.CreditCard;

import java.util.List;

public interface OrderSummaryView {
    void showLoading();

    void hideLoading();

    void displayItems(List<CreditCard> items);
}
