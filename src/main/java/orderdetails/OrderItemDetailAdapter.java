/*
 * Shows an order's rows as a list of two row kinds, restaurant name headers and order item
 * details, chosen by each OrderRow's row type. getItemViewType reports that type and
 * getLayoutResource picks the layout resource for it. createViewHolder wraps the view built for
 * that type in a matching holder, and bindViewHolder casts the row to its model class and binds
 * it. The three switches must agree on the type values; any other value throws
 * IllegalStateException.
 */
package orderdetails;

import android.content.Context;
import android.view.View;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.order_details.list.view.order_item_detail_container.list.view.order_item.OrderItemDetailView;
import com.qualafen.pelteria.ui.order_details.list.view.order_item_detail_container.list.view.restaurant_name.RestaurantItemView;

import app.ui.list.BaseViewHolder;
import app.cart.model.OrderItem;
import app.cart.model.OrderRow;
import app.cart.model.RestaurantItemModel;
import orderitemdetail.FeedbackComponent;
import adapters.BaseAdapter;

public class OrderItemDetailAdapter extends BaseAdapter<OrderRow, BaseViewHolder> {

    /**
     * Creates the component that each order item view is injected with when its holder is made.
     */
    private final FeedbackComponent.RestaurantContainerBuilder detailFactory;

    public OrderItemDetailAdapter(Context context, FeedbackComponent.RestaurantContainerBuilder detailFactory) {
        super(context);
        this.detailFactory = detailFactory;
    }

    @Override
    public int getItemViewType(int position) {
        // items is the list inherited from BaseAdapter; the value returned here is what the
        // switches below expect as viewType.
        return items.get(position).getRowType();
    }

    // view type 0 is a restaurant name row, 1 an order item row
    @Override
    public int getLayoutResource(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_restaurant_name;
            case 1:
                return R.layout.item_order_items_detail;
            default:
                throw new IllegalStateException("unknown view type");
        }
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        switch (viewType) {
            case 0:
                // The cast assumes the restaurant name layout produces a RestaurantItemView; any
                // other root view would throw ClassCastException.
                RestaurantItemView restaurantView = (RestaurantItemView) view;
                return new RestaurantNameViewHolder(restaurantView);
            case 1:
                OrderItemDetailView orderItemDetailView = (OrderItemDetailView) view;
                // Injection happens once per holder, at creation, so a reused holder keeps the
                // component built for its view and binding only supplies new data.
                orderItemDetailView.inject(detailFactory.create(orderItemDetailView));
                return new OrderItemDetailViewHolder(orderItemDetailView);
            default:
                throw new IllegalStateException("unknown view type");
        }
    }

    @Override
    protected void bindViewHolder(BaseViewHolder viewHolder, OrderRow row, int position) {
        // Switches on the row rather than on the holder's view type; the casts hold because both
        // come from the same getRowType value.
        switch (row.getRowType()) {
            case 0:
                RestaurantNameViewHolder vendorViewHolder = (RestaurantNameViewHolder) viewHolder;
                vendorViewHolder.bind((RestaurantItemModel) row);
                break;
            case 1:
                OrderItemDetailViewHolder itemViewHolder = (OrderItemDetailViewHolder) viewHolder;
                itemViewHolder.bind((OrderItem) row);
                break;
            default:
                throw new IllegalStateException("unknown view type");
        }
    }

    private static class RestaurantNameViewHolder extends BaseViewHolder<RestaurantItemModel> {

        private final RestaurantItemView restaurantView;

        RestaurantNameViewHolder(RestaurantItemView itemView) {
            super(itemView);
            this.restaurantView = itemView;
        }

        public void bind(RestaurantItemModel model) {
            restaurantView.bindItem(model);
        }
    }

    private static class OrderItemDetailViewHolder extends BaseViewHolder<OrderItem> {

        private final OrderItemDetailView itemView;

        OrderItemDetailViewHolder(OrderItemDetailView itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public void bind(OrderItem orderItem) {
            this.itemView.bindItem(orderItem);
        }
    }
}
