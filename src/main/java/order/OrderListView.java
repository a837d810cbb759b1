/*
 * Screen contract extending ActionView for listing CreditCard items with title and count, adding,
 * opening by id, finishing and starting for a result.
 */
package order;

import android.content.Intent;

import java.util.List;

import app.card.CreditCard;
import allalor.ActionView;

public interface OrderListView extends ActionView {
    void showAddCard();
    void showTitle(String title);
    void showCount(int count);
    void showItems(List<CreditCard> items);
    void navigateToItem(long creditCardId);
    void finish();
    void startForResult(Intent intentWithData);
}
