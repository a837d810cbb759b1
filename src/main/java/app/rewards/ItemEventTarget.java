/*
 * The two display callbacks that ItemEventRouter chooses between for each item.
 */
package app.rewards;

import orderitems.ItemWithLabel;

public interface ItemEventTarget {
    void showIdle(ItemWithLabel label);

    void showActive(ItemWithLabel label);
}
