/*
 * Renders the order details screen as a list of ListItem rows. Each row carries a numeric view
 * type from 0 to 8 that selects a layout, a view class and a view holder. That number drives three
 * switches that must stay in step. getLayoutResId picks the layout. createItemViewHolder casts the
 * view built for that type, wires its dependencies from one of the injected builders and wraps it
 * in a holder. onBindItem then casts both holder and item before handing the data to the view.
 * Adding a type means adding a matching case to all three switches.
 */
package app.orderdetails;

import android.content.Context;
import android.view.View;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.order_details.list.view.footer.OrderDetailsFooterItemView;
import com.qualafen.pelteria.ui.order_details.list.view.mobile_order_details_header.MobileOrderDetailsHeaderView;
import com.qualafen.pelteria.ui.order_details.list.view.order_item_detail_container.OrderDetailsRestaurantContainerItemView;
import com.qualafen.pelteria.ui.order_details.list.view.payment.payment_refund_container.PaymentRefundContainerItemView;
import com.qualafen.pelteria.ui.order_details.list.view.payment.payment_transaction_container.PaymentTransactionContainerItemView;
import com.qualafen.pelteria.ui.order_details.list.view.points_earned.PointsEarnedItemView;
import com.qualafen.pelteria.ui.order_details.list.view.pricing_container.PricingContainerItemView;
import com.qualafen.pelteria.ui.order_details.list.view.restaurant_details.RestaurantDetailsItemView;
import com.qualafen.pelteria.ui.order_details.list.view.subsidised.SubsidizedItemView;

import adapters.BaseAdapter;
import app.ui.list.BaseViewHolder;
import mobileheader.MobileOrderDetailsHeaderSubcomponent.MobileHeaderBuilder;
import app.orderdetails.footer.OrderDetailsFooterItemViewSubcomponent.Builder;
import app.paymentdetail.PaymentDetailInjector;
import app.points.PointsEarnedItemSubcomponent.PointsEarnedItemSubcomponentBuilder;
import dispatch.PricingLineItemInjector;
import orderitemdetail.FeedbackComponent.RestaurantContainerBuilder;
import app.di.restaurant.CartComponent.RestaurantDetailsBuilder;
import rows.ItemDetails;
import rows.ListItem;
import rows.MobileHeaderItem;
import rows.ItemListType6;
import rows.ItemListType4;
import rows.ItemType1;
import rows.ItemListType5;
import rows.ItemListType7;
import rows.ItemType0;
import rows.ItemType3;

public class OrderDetailsAdapter extends BaseAdapter<ListItem, BaseViewHolder> {

    /**
     * Builders received at construction. Each one creates the injector or inner adapter for one
     * row type; the payment builder serves both transaction (4) and refund (6) rows.
     */
    private final RestaurantDetailsBuilder restaurantDetailsFactory;
    private final PointsEarnedItemSubcomponentBuilder pointsEarnedFactory;
    private final Builder footerFactory;
    private final RestaurantContainerBuilder restaurantContainerFactory;
    private final PricingLineItemInjector.Builder pricingFactory;
    private final PaymentDetailInjector.Builder paymentFactory;
    private final MobileHeaderBuilder mobileHeaderFactory;

    public OrderDetailsAdapter(Context context,
                               RestaurantDetailsBuilder restaurantDetailsFactory,
                               PointsEarnedItemSubcomponentBuilder pointsEarnedFactory,
                               Builder footerFactory,
                               RestaurantContainerBuilder restaurantContainerFactory,
                               PricingLineItemInjector.Builder pricingFactory,
                               PaymentDetailInjector.Builder paymentFactory,
                               MobileHeaderBuilder mobileHeaderFactory) {
        // The context goes to BaseAdapter; this class keeps no reference of its own.
        super(context);
        this.restaurantDetailsFactory = restaurantDetailsFactory;
        this.pointsEarnedFactory = pointsEarnedFactory;
        this.footerFactory = footerFactory;
        this.restaurantContainerFactory = restaurantContainerFactory;
        this.pricingFactory = pricingFactory;
        this.paymentFactory = paymentFactory;
        this.mobileHeaderFactory = mobileHeaderFactory;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the row model itself. A ListItem whose getViewType returns anything
        // outside 0 to 8 ends in the IllegalStateException branches below.
        return items.get(position).getViewType();
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Maps each type to its layout, for example type 5 to item_pricing_container. That
        // layout's root must be the view class createItemViewHolder casts to for the same type, or
        // the cast throws ClassCastException.
        switch (viewType) {
            case 0:
                return R.layout.item_order_details_restaurant;
            case 1:
                return R.layout.item_points_earned;
            case 2:
                return R.layout.item_order_details_footer;
            case 3:
                return R.layout.item_subsidized;
            case 4:
                return R.layout.item_payment_transaction_container;
            case 5:
                return R.layout.item_pricing_container;
            case 6:
                return R.layout.item_payment_refund_container;
            case 7:
                return R.layout.item_restaurant_container;
            case 8:
                // Type 8 uses the pickup details layout, whose root is cast to
                // MobileOrderDetailsHeaderView below.
                return R.layout.item_order_pickup_details;
            default:
                throw new IllegalStateException("unknown view type");
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(View view, int viewType) {
        // Injection and inner adapter setup happen here at holder creation rather than in
        // onBindItem. So they run once per view instance, not once per bind.
        switch (viewType) {
            case 0:
                RestaurantDetailsItemView restaurantView = (RestaurantDetailsItemView) view;
                // The builder's create receives the view itself, and the result is handed back to
                // that same view's injectMembers before the holder wraps it.
                restaurantView.injectMembers(restaurantDetailsFactory.create(restaurantView));
                return new RestaurantDetailsViewHolder(restaurantView);
            case 1:
                PointsEarnedItemView pointsView = (PointsEarnedItemView) view;
                // Points and footer rows follow the same pattern but call inject instead of
                // injectMembers.
                pointsView.inject(pointsEarnedFactory.create(pointsView));
                return new PointsEarnedViewHolder(pointsView);
            case 2:
                OrderDetailsFooterItemView footerView = (OrderDetailsFooterItemView) view;
                footerView.inject(footerFactory.create(footerView));
                return new OrderDetailsFooterViewHolder(footerView);
            case 3:
                // Subsidized rows get no injection and no adapter; the view is wrapped as it
                // arrives.
                SubsidizedItemView subsidizedView = (SubsidizedItemView) view;
                return new SubsidizedViewHolder(subsidizedView);
            case 4:
                PaymentTransactionContainerItemView transactionView =
                        (PaymentTransactionContainerItemView) view;
                // Transaction and refund containers both receive the same payment builder for
                // their inner adapters.
                transactionView.createAdapter(paymentFactory);
                return new PaymentTransactionViewHolder(transactionView);
            case 5:
                PricingContainerItemView pricingView = (PricingContainerItemView) view;
                // Pricing uses initAdapter rather than createAdapter, together with the pricing
                // line builder.
                pricingView.initAdapter(pricingFactory);
                return new PricingViewHolder(pricingView);
            case 6:
                PaymentRefundContainerItemView refundView = (PaymentRefundContainerItemView) view;
                refundView.createAdapter(paymentFactory);
                return new PaymentRefundViewHolder(refundView);
            case 7:
                OrderDetailsRestaurantContainerItemView containerView =
                        (OrderDetailsRestaurantContainerItemView) view;
                // The restaurant container builds its inner adapter from the container builder
                // instead of being injected itself.
                containerView.createAdapter(restaurantContainerFactory);
                return new RestaurantContainerViewHolder(containerView);
            case 8:
                MobileOrderDetailsHeaderView mobileView = (MobileOrderDetailsHeaderView) view;
                // The mobile header uses the same create-then-inject pattern as restaurant
                // details.
                mobileView.injectMembers(mobileHeaderFactory.create(mobileView));
                return new MobileHeaderViewHolder(mobileView);
            default:
                throw new IllegalStateException("unknown view type");
        }
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, ListItem listItem, int position) {
        // Switches on the item's type, not on the holder. Both casts therefore rely on the holder
        // having been created for that same type and on the item class matching it. For example,
        // type 2 must be ItemDetails and type 8 must be MobileHeaderItem, or a ClassCastException
        // is thrown.
        switch (listItem.getViewType()) {
            case 0:
                ((RestaurantDetailsViewHolder) holder).bind((ItemType0) listItem);
                break;
            case 1:
                ((PointsEarnedViewHolder) holder).bind((ItemType1) listItem);
                break;
            case 2:
                ((OrderDetailsFooterViewHolder) holder).bind((ItemDetails) listItem);
                break;
            case 3:
                ((SubsidizedViewHolder) holder).bind((ItemType3) listItem);
                break;
            case 4:
                ((PaymentTransactionViewHolder) holder).bind((ItemListType4) listItem);
                break;
            case 5:
                ((PricingViewHolder) holder).bind((ItemListType5) listItem);
                break;
            case 6:
                ((PaymentRefundViewHolder) holder).bind((ItemListType6) listItem);
                break;
            case 7:
                ((RestaurantContainerViewHolder) holder).bind((ItemListType7) listItem);
                break;
            case 8:
                ((MobileHeaderViewHolder) holder).bind((MobileHeaderItem) listItem);
                break;
            default:
                throw new IllegalStateException("unknown view type");
        }
    }

    /**
     * Each holder keeps its concrete view so bind can call it without casting itemView.
     */
    private static class RestaurantDetailsViewHolder extends BaseViewHolder<ItemType0> {

        private final RestaurantDetailsItemView view;

        RestaurantDetailsViewHolder(RestaurantDetailsItemView view) {
            super(view);
            this.view = view;
        }

        /**
         * Passes the type 0 row to the restaurant view's bindRestaurant.
         */
        public void bind(ItemType0 item) {
            view.bindRestaurant(item);
        }

    }

    /**
     * Type 1 rows go to the points view's bindPoints.
     */
    private static class PointsEarnedViewHolder extends BaseViewHolder<ItemType1> {

        private final PointsEarnedItemView view;

        PointsEarnedViewHolder(PointsEarnedItemView view) {
            super(view);
            this.view = view;
        }

        public void bind(ItemType1 item) {
            view.bindPoints(item);
        }

    }

    /**
     * Type 2 rows carry ItemDetails and become the footer's model.
     */
    private static class OrderDetailsFooterViewHolder extends BaseViewHolder<ItemDetails> {

        private final OrderDetailsFooterItemView view;

        OrderDetailsFooterViewHolder(OrderDetailsFooterItemView view) {
            super(view);
            this.view = view;
        }

        public void bind(ItemDetails item) {
            view.setFooterModel(item);
        }

    }

    /**
     * Keeps no view reference, and its bind leaves the view exactly as it was created.
     */
    private static class SubsidizedViewHolder extends BaseViewHolder<ItemType3> {

        SubsidizedViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Nothing from the row reaches the view.
         */
        public void bind(ItemType3 item) {

        }

    }

    /**
     * Forwards type 4 rows to the transaction container, whose adapter was set up with the payment
     * builder at creation.
     */
    private static class PaymentTransactionViewHolder extends BaseViewHolder<ItemListType4> {

        private final PaymentTransactionContainerItemView view;

        PaymentTransactionViewHolder(PaymentTransactionContainerItemView view) {
            super(view);
            this.view = view;
        }

        public void bind(ItemListType4 item) {
            view.bindTransactions(item);
        }

    }

    /**
     * Type 5 rows go to the pricing container's setPricing.
     */
    private static class PricingViewHolder extends BaseViewHolder<ItemListType5> {

        private final PricingContainerItemView view;

        PricingViewHolder(PricingContainerItemView view) {
            super(view);
            this.view = view;
        }

        public void bind(ItemListType5 item) {
            view.setPricing(item);
        }

    }

    /**
     * Type 7 rows go to the restaurant container view. This is a different view class from type 0,
     * though both call bindRestaurant.
     */
    private static class RestaurantContainerViewHolder extends BaseViewHolder<ItemListType7> {

        private final OrderDetailsRestaurantContainerItemView view;

        RestaurantContainerViewHolder(OrderDetailsRestaurantContainerItemView view) {
            super(view);
            this.view = view;
        }

        public void bind(ItemListType7 item) {
            view.bindRestaurant(item);
        }

    }

    /**
     * Type 6 refund rows, served by the same payment builder as type 4.
     */
    private static class PaymentRefundViewHolder extends BaseViewHolder<ItemListType6> {

        private final PaymentRefundContainerItemView view;

        PaymentRefundViewHolder(PaymentRefundContainerItemView view) {
            super(view);
            this.view = view;
        }

        public void bind(ItemListType6 item) {
            view.bindRefunds(item);
        }

    }

    /**
     * Type 8 rows go to the header view's bindData.
     */
    private static class MobileHeaderViewHolder extends BaseViewHolder<MobileHeaderItem> {

        private final MobileOrderDetailsHeaderView view;

        MobileHeaderViewHolder(MobileOrderDetailsHeaderView view) {
            super(view);
            this.view = view;
        }

        public void bind(MobileHeaderItem item) {
            view.bindData(item);
        }

    }
}
