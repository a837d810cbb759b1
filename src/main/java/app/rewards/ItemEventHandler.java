/*
 * Single-method callback that receives one ItemWithLabel to handle.
 */
package app.rewards;

import orderitems.ItemWithLabel;

public interface ItemEventHandler {
    void handle(ItemWithLabel body);
}
