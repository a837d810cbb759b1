/*
 * Adapts a flat list of ListItem objects into three kinds of rows: container sections, cart item
 * rows and a single pricing row. Each item's getType() value is its view type, which selects the
 * layout, the view holder and the bind cast. Every mutator keeps any pricing item as the last
 * entry: tryAppendItem refuses to add after it, insertContainerItem slots new sections in front of
 * it, setItems carries it over when the list is replaced, and replacePricingItem swaps it in
 * place. Cart item views are injected with a component built for each view, while container views
 * receive both injector builders.
 */
package app.di.cart;

import android.content.Context;
import android.view.View;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.cart.list.PricingViewHolder;
import com.qualafen.pelteria.ui.cart.list.view.cart_container_view.CartContainerView;
import com.qualafen.pelteria.ui.cart.list.view.cart_container_view.CartContainerViewSubcomponent;
import com.qualafen.pelteria.ui.cart.list.view.delivery_item.DeliveryItemView;

import adapter.BaseAdapter;
import app.cart.item.DeliveryItemViewSubcomponent;
import app.password.validation.CollectionUtils;
import app.pricing.DeliveryPricingItem;
import app.pricing.ListItem;
import app.pricing.PickerOption;
import app.pricing.PickerSection;
import app.ui.list.BaseViewHolder;

import java.util.List;

public class CartAdapter extends BaseAdapter<ListItem, BaseViewHolder> {

    /**
     * View-type codes. Each must equal what ListItem.getType() returns for the matching item
     * class, because that value goes straight through getItemViewType and every switch below
     * throws on any other value.
     */
    private static final int CONTAINER = 0;
    private static final int CART_ITEM = 1;
    private static final int PRICING_ITEM = 2;

    /**
     * Builds a component for one DeliveryItemView. It is used here for top-level cart rows and is
     * also handed to container views.
     */
    private final DeliveryItemViewSubcomponent.CartContainerFactory itemInjectorBuilder;
    private final CartContainerViewSubcomponent.CartContainerViewSubcomponentBuilder containerInjectorBuilder;

    public CartAdapter(Context context,
                       DeliveryItemViewSubcomponent.CartContainerFactory itemInjectorBuilder,
                       CartContainerViewSubcomponent.CartContainerViewSubcomponentBuilder containerInjectorBuilder) {
        super(context);
        this.itemInjectorBuilder = itemInjectorBuilder;
        this.containerInjectorBuilder = containerInjectorBuilder;
    }

    // Appends the item unless the list already ends with the pricing item.
    private boolean tryAppendItem(ListItem item) {
        // Returns false without touching the list when the tail is the pricing item, and callers
        // then insert before it or overwrite it. For example, [section, pricing] gives false,
        // while an empty list or [section] appends.
        if (!CollectionUtils.isEmpty(items) && items.get(items.size() - 1).getType() == PRICING_ITEM) {
            return false;
        }
        items.add(item);
        notifyItemInserted(items.size() - 1);
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // Passing the raw type means getLayoutResource and onCreateViewHolder see the same codes
        // as onBindViewHolder.
        return items.get(position).getType();
    }

    @Override
    public int getLayoutResource(int viewType) {
        switch (viewType) {
            case CART_ITEM:
                return R.layout.item_menu_item;
            case CONTAINER:
                return R.layout.item_cart_container;
            case PRICING_ITEM:
                return R.layout.item_pricing;
        }
        // Reached for any view type other than 0, 1 or 2.
        throw new IllegalStateException("unknown view type");
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        switch (viewType) {
            case CART_ITEM:
                // The cast assumes the view built for CART_ITEM is a DeliveryItemView; any other
                // view class fails here with a ClassCastException.
                DeliveryItemView deliveryItemView = (DeliveryItemView) view;
                // The view gets a component created for that same view instance before the holder
                // wraps it.
                deliveryItemView.inject(itemInjectorBuilder.create(deliveryItemView));
                return new DeliveryItemViewHolder(deliveryItemView);
            case CONTAINER:
                CartContainerView containerView = (CartContainerView) view;
                // A container view gets the builders themselves rather than a built component, so
                // it can create components for the views it holds.
                containerView.attachPresenter(itemInjectorBuilder, containerInjectorBuilder);
                return new CartContainerViewHolder(containerView);
            case PRICING_ITEM:
                return new PricingViewHolder(view);
        }
        throw new IllegalStateException("unknown view type");
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, ListItem item, int position) {
        // The holder casts below assume the holder was created for this same type, which holds
        // because getItemViewType returns item.getType().
        switch (item.getType()) {
            case CART_ITEM:
                ((DeliveryItemViewHolder) holder).bind((PickerOption) item);
                break;
            case CONTAINER:
                ((CartContainerViewHolder) holder).bind((PickerSection) item);
                break;
            case PRICING_ITEM:
                ((PricingViewHolder) holder).bind((DeliveryPricingItem) item);
                break;
            default:
                throw new IllegalStateException("unknown view type");
        }
    }

    // Keeps the pricing item at the end of the list after adding the new items.
    public void setItems(List<? extends ListItem> items) {
        // The pricing item is read before super.setItems replaces the list, because afterwards it
        // is no longer in it.
        DeliveryPricingItem pricingItem = null;
        // Only a pricing item at the tail of the old list is carried over.
        if (!CollectionUtils.isEmpty(this.items) && this.items.get(this.items.size() - 1).getType() == PRICING_ITEM) {
            pricingItem = (DeliveryPricingItem) this.items.get(this.items.size() - 1);
        }
        super.setItems(items);
        if (pricingItem != null) {
            // For example, old [A, P] and new [B, C] give [B, C, P]. If the new list already ends
            // with a pricing item, the old P overwrites it instead.
            replacePricingItem(pricingItem);
        }
    }

    public void insertContainerItem(PickerSection item) {
        // When the tail is the pricing item, the section goes just before it.
        if (!tryAppendItem(item)) {
            items.add(items.size() - 1, item);
            // After the add, the pricing item sits at size-1 and the new section at size-2. For
            // example, [A, P] becomes [A, S, P], so index 1 is reported.
            notifyItemInserted(items.size() - 2);
        }
    }

    public void clearItems() {
        // Every row goes at once, so the adapter reports a full data change rather than a range.
        items.clear();
        notifyDataSetChanged();
    }

    public void refreshContainerItem(PickerSection item) {
        // indexOf matches by equals, so only the first equal item is refreshed; an item not in the
        // list is ignored.
        int index = items.indexOf(item);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    public void replacePricingItem(DeliveryPricingItem item) {
        // This appends when the list is empty or ends with another type, and otherwise overwrites
        // the tail and reports a change at that index.
        if (!tryAppendItem(item)) {
            items.set(items.size() - 1, item);
            notifyItemChanged(items.size() - 1);
        }
    }

    /**
     * Keeps the view typed as DeliveryItemView so bind needs no cast.
     */
    private static class DeliveryItemViewHolder extends BaseViewHolder<PickerOption> {

        private final DeliveryItemView view;

        DeliveryItemViewHolder(DeliveryItemView view) {
            super(view);
            this.view = view;
        }

        public void bind(PickerOption item) {
            view.setCartItem(item);
        }
    }

    /**
     * Keeps the view typed as CartContainerView so bind needs no cast.
     */
    private static class CartContainerViewHolder extends BaseViewHolder<PickerSection> {

        private final CartContainerView view;

        CartContainerViewHolder(CartContainerView view) {
            super(view);
            this.view = view;
        }

        public void bind(PickerSection item) {
            view.bindViewModel(item);
        }
    }
}
