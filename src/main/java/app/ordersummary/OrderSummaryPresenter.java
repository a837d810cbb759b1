/*
 * Presenter contract for a list of credit cards: item count, shown items and the empty state.
 */
package app.ordersummary;

import app.card.CreditCard;

import java.util.List;

public interface OrderSummaryPresenter {
    void setItemCount(int itemCount);

    void showItems(List<CreditCard> items);

    void showEmptyState();
}
