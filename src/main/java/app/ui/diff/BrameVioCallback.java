/*
 * DiffUtil callback over two MenuItem2 lists that dispatches on view type: 0 for headers, 1 for
 * OrderItem rows matched by id, and 2 for rows that always match. DiffUtil asks areContentsTheSame
 * only for pairs that areItemsTheSame accepted, so both items there share a type and the casts
 * agree.
 */
package app.ui.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.order.model.HeaderItem;
import app.order.model.MenuItem2;
import app.order.model.OrderItem;
import app.password.validation.CollectionUtils;

public class BrameVioCallback extends DiffUtil.Callback {

    private final List<MenuItem2> oldItems;
    private final List<MenuItem2> newItems;

    public BrameVioCallback(List<MenuItem2> oldItems, List<MenuItem2> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    // Whether the items at both positions show the same contents.
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MenuItem2 oldItem = oldItems.get(oldItemPosition);
        MenuItem2 newItem = newItems.get(newItemPosition);

        // Only the old item's type is read, because areItemsTheSame has already required both
        // types to be equal.
        switch (oldItem.getViewType()) {
            case 0:
                HeaderItem oldHeaderItem = (HeaderItem) oldItem;
                HeaderItem newHeaderItem = (HeaderItem) newItem;

                // A header counts as changed when its title, subtitle or label differs.
                return oldHeaderItem.getTitle().equals(newHeaderItem.getTitle())
                        && oldHeaderItem.getSubtitle().equals(newHeaderItem.getSubtitle())
                        && oldHeaderItem.getLabel().equals(newHeaderItem.getLabel());
            case 1:
                OrderItem oldOrderItem = (OrderItem) oldItem;
                OrderItem newOrderItem = (OrderItem) newItem;

                // Order rows stay unchanged only while their children compare equal.
                return oldOrderItem.getChildren().equals(newOrderItem.getChildren());

            case 2:
                return true;
        }
        return false;
    }

    // Whether both positions hold the same item.
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        MenuItem2 oldItem = oldItems.get(oldItemPosition);
        MenuItem2 newItem = newItems.get(newItemPosition);

        // Items of different view types never match, which also guards the casts below.
        if (oldItem.getViewType() != newItem.getViewType()) {
            return false;
        }

        switch (oldItem.getViewType()) {
            case 0:
                // Any header matches any other header, so DiffUtil updates it in place instead of
                // removing it and inserting a new one.
                return true;
            case 1:
                OrderItem oldOrderItem = (OrderItem) oldItem;
                OrderItem newOrderItem = (OrderItem) newItem;

                // The same id means the same row, even if its contents changed.
                return oldOrderItem.getId() == newOrderItem.getId();

            case 2:
                return true;
        }
        // View types outside 0 to 2 count as different items.
        return false;
    }

    // Size of the new list.
    @Override
    public int getNewListSize() {
        return CollectionUtils.size(newItems);
    }

    // Size of the old list.
    @Override
    public int getOldListSize() {
        return CollectionUtils.size(oldItems);
    }
}
