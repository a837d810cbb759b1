/*
 * Sends each item to one of two view states, depending on whether its label is empty.
 */
package app.rewards;

import app.password.validation.StringUtils;
import orderitems.ItemWithLabel;

public class ItemEventRouter implements ItemEventHandler {
    private final ItemEventTarget view;
    public ItemEventRouter(ItemEventTarget view) {
        this.view = view;
    }

    @Override
    public void handle(ItemWithLabel item) {
        // A label that StringUtils.isEmpty accepts selects showActive; any other label selects
        // showIdle.
        if (StringUtils.isEmpty(item.getLabel())) {
            view.showActive(item);
        } else {
            view.showIdle(item);
        }
    }
}
