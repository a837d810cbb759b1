package rateorderitem;

/**
 * What RateOrderItemPresenter asks of RateOrderItemFragment.
 */
public interface RateOrderItemView {

    void showItemInfo(String restaurantName, String itemName);

    void showCommentField();
}
