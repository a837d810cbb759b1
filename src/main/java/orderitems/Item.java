package orderitems;

import rows.ListItem;

/**
 * Each subclass returns its own fixed view type.
 */
public abstract class Item implements ListItem {

    /**
     * Determines view type based on the actual Item type.
     *
     * @return one of the item view types
     */
    abstract public int getViewType();

}
