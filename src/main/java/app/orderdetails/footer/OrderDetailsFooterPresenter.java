/*
 * Actions the order-details footer forwards to its presenter, from setting the order to cancelling
 * it.
 */
package app.orderdetails.footer;

import rows.ItemDetails;

public interface OrderDetailsFooterPresenter {

    void showSupport();

    void setOrder(ItemDetails order);

    void onCancelOrderClicked();

    void showHelp();

    void cancelOrder();

}
