/*
 * Shows the pop-up cart as a list of TortaTecRow values. Each row's type ordinal is its view type:
 * getItemLayoutId and createViewHolder turn that number back into a RowType to pick a layout and
 * then a holder, and bindViewHolder switches on the item's own type to hand the row its data. Row
 * views are cast straight from what was inflated, so each layout must produce the view class its
 * branch names. Four row types share the plain RowViewHolder and are bound through holder.itemView
 * rather than through a holder method.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart

import adapter.BaseAdapter
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout2.AddPaymentOptionSubcomponent
import app.di.commissionfee.CommissionFeeSubcomponent
import app.di.factory.PopupOrderPickupInfoComponent
import app.di.factory.PopupOrderPickupInfoViewHolder
import app.di.tortatec.CartEventListener
import app.di.tortatec.CartRefreshListener
import app.tortatec.firstlast.FirstAndLastNameSubcomponent
import app.tortatec.presenter.TortaTecItemViewHolder
import app.tortatec.presenter.TortaTecItemViewInjector
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.apply_coupon_option.ApplyCouponOptionView
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_item.TortaTecItemView
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_pricing_item.TortaTecPricingItemView
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.commission_fee.CommissionFeeView
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.first_and_last_name_item.FirstAndLastNameView
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.order_pickup_info.PopupOrderPickupInfoView
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.payment_option.PaymentOptionView
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.rewards_item.RewardsItemView
import com.qualafen.pelteria.scenes.fragment.menus_nav.shared.list.add_payment_option.AddPaymentOptionView
import coupon.apply.ApplyCouponItemInjector
import coupon.apply.ApplyCouponViewHolder
import paymentoption.PaymentOptionSubcomponent
import rewards.RewardsItemSubcomponent
import rewards.RewardsItemViewHolder
import tortatec.model.ApplyCouponOption
import tortatec.model.CommissionFee
import tortatec.model.FirstAndLastNameOption
import tortatec.model.PopupOrderPickupInfo
import tortatec.model.TortaTecItem
import tortatec.model.TortaTecPricingItem
import tortatec.model.TortaTecRow
import tortatec.model.UiRewardsOption
import tortatec.model.UiSelectedPaymentOption
import tortatec.pricing.PricingSubcomponent
import tortatec.pricing.PricingViewHolder2
import tortatec.ui.UiAddPaymentOption

/**
 * The pop-up cart's rows, one view type per TortaTecRow.RowType (its ordinal). Each created row
 * view is injected by a fresh subcomponent from its builder before it is wrapped; the name row
 * and the rewards row also get the fragment's listeners.
 */
class TortaTecAdapter(
    context: Context,
    private val pickupInfoSubcomponentBuilder: PopupOrderPickupInfoComponent.Builder,
    private val cartItemSubcomponentBuilder: TortaTecItemViewInjector.TortaTecItemInjectorBuilder,
    private val pricingItemSubcomponentBuilder: PricingSubcomponent.Builder,
    private val commissionFeeSubcomponentBuilder: CommissionFeeSubcomponent.Builder,
    private val applyCouponSubcomponentBuilder: ApplyCouponItemInjector.Builder,
    private val rewardsItemSubcomponentBuilder: RewardsItemSubcomponent.Builder,
    private val paymentOptionSubcomponentBuilder: PaymentOptionSubcomponent.Builder,
    private val addPaymentOptionSubcomponentBuilder: AddPaymentOptionSubcomponent.Builder,
    private val firstAndLastNameSubcomponentBuilder: FirstAndLastNameSubcomponent.Builder,
    private val cartRefreshListener: CartRefreshListener,
    private val cartEventListener: CartEventListener
) : BaseAdapter<TortaTecRow, RecyclerView.ViewHolder>(context) {

    /**
     * Position to view type: a CART_ITEM row yields CART_ITEM's ordinal, which later selects
     * item_popup_cart_item, a TortaTecItemView, a TortaTecItemViewHolder and finally bind with a
     * TortaTecItem. RowType.fromOrdinal must accept every ordinal returned here.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    /**
     * Each layout here must inflate to the view class that createViewHolder casts to for the same
     * type, or that cast throws ClassCastException. For example, item_popup_cart_pricing must give
     * a TortaTecPricingItemView.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        // Because this when is an expression over the enum, it must cover every RowType, so a new
        // type does not compile until it has a layout here and a holder in createViewHolder.
        return when (TortaTecRow.RowType.fromOrdinal(viewType)) {
            TortaTecRow.RowType.PICKUP_INFO -> R.layout.item_popup_cart_pickup_info
            TortaTecRow.RowType.CART_ITEM -> R.layout.item_popup_cart_item
            TortaTecRow.RowType.PRICING_ITEM -> R.layout.item_popup_cart_pricing
            TortaTecRow.RowType.COMMISSION_FEE -> R.layout.item_popup_cart_commission_fee
            TortaTecRow.RowType.APPLY_COUPON_OPTION -> R.layout.item_popup_cart_apply_coupon
            TortaTecRow.RowType.REWARDS_ITEM -> R.layout.item_popup_cart_rewards
            TortaTecRow.RowType.SELECTED_PAYMENT_OPTION -> R.layout.item_popup_cart_payment_option
            TortaTecRow.RowType.ADD_PAYMENT_OPTION -> R.layout.item_popup_cart_add_payment_option
            TortaTecRow.RowType.FIRST_AND_LAST_NAME_OPTION -> R.layout.item_popup_cart_first_and_last_name
        }
    }

    /**
     * Each branch injects the view through a new subcomponent made from the shared builder, then
     * wraps it. Injection therefore happens once per created view, not once per bind, and comes
     * before any bind call can reach the view.
     */
    override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return when (TortaTecRow.RowType.fromOrdinal(viewType)) {
            TortaTecRow.RowType.PICKUP_INFO -> (view as PopupOrderPickupInfoView)
                .also { it.inject(pickupInfoSubcomponentBuilder.create(it)) }
                .let { PopupOrderPickupInfoViewHolder(it) }
            TortaTecRow.RowType.CART_ITEM -> (view as TortaTecItemView)
                .also { it.inject(cartItemSubcomponentBuilder.create(it)) }
                .let { TortaTecItemViewHolder(it) }
            TortaTecRow.RowType.PRICING_ITEM -> (view as TortaTecPricingItemView)
                .also { it.inject(pricingItemSubcomponentBuilder.create(it)) }
                .let { PricingViewHolder2(it) }
            // Commission fee, selected payment option, add payment option and name rows get the
            // bare RowViewHolder. bindViewHolder reaches their views through itemView.
            TortaTecRow.RowType.COMMISSION_FEE -> (view as CommissionFeeView)
                .also { it.inject(commissionFeeSubcomponentBuilder.create(it)) }
                .let { RowViewHolder(it) }
            TortaTecRow.RowType.APPLY_COUPON_OPTION -> (view as ApplyCouponOptionView)
                .also { it.inject(applyCouponSubcomponentBuilder.create(it)) }
                .let { ApplyCouponViewHolder(it) }
            // The rewards holder gets cartRefreshListener once, here at creation, and keeps it
            // through every later bind of a recycled holder.
            TortaTecRow.RowType.REWARDS_ITEM -> (view as RewardsItemView)
                .also { it.inject(rewardsItemSubcomponentBuilder.create(it)) }
                .let { RewardsItemViewHolder(it, cartRefreshListener) }
            TortaTecRow.RowType.SELECTED_PAYMENT_OPTION -> (view as PaymentOptionView)
                .also { it.inject(paymentOptionSubcomponentBuilder.create(it)) }
                .let { RowViewHolder(it) }
            TortaTecRow.RowType.ADD_PAYMENT_OPTION -> (view as AddPaymentOptionView)
                .also { it.inject(addPaymentOptionSubcomponentBuilder.create(it)) }
                .let { RowViewHolder(it) }
            TortaTecRow.RowType.FIRST_AND_LAST_NAME_OPTION -> (view as FirstAndLastNameView)
                .also { it.inject(firstAndLastNameSubcomponentBuilder.create(it)) }
                .let { RowViewHolder(it) }
        }
    }

    /**
     * Both casts in each branch depend on a row's type matching its class: a PRICING_ITEM row must
     * be a TortaTecPricingItem. The holder always fits, because RecyclerView only binds a holder
     * created for the view type that this same item reported.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: TortaTecRow, position: Int) {
        when (item.type) {
            TortaTecRow.RowType.PICKUP_INFO ->
                (viewHolder as PopupOrderPickupInfoViewHolder).bindData(item as PopupOrderPickupInfo)
            TortaTecRow.RowType.CART_ITEM ->
                (viewHolder as TortaTecItemViewHolder).bind(item as TortaTecItem)
            TortaTecRow.RowType.PRICING_ITEM ->
                (viewHolder as PricingViewHolder2).bind(item as TortaTecPricingItem)
            // The view binds itself; the holder is only a RowViewHolder wrapper, so the cast goes
            // through itemView.
            TortaTecRow.RowType.COMMISSION_FEE ->
                (viewHolder.itemView as CommissionFeeView).bindData(item as CommissionFee)
            TortaTecRow.RowType.APPLY_COUPON_OPTION ->
                (viewHolder as ApplyCouponViewHolder).bind(item as ApplyCouponOption)
            TortaTecRow.RowType.REWARDS_ITEM ->
                (viewHolder as RewardsItemViewHolder).bind(item as UiRewardsOption)
            // Like the commission fee row, the payment option and add payment option rows are
            // bound on their views, each with its own UI model class.
            TortaTecRow.RowType.SELECTED_PAYMENT_OPTION ->
                (viewHolder.itemView as PaymentOptionView).bind(item as UiSelectedPaymentOption)
            TortaTecRow.RowType.ADD_PAYMENT_OPTION ->
                (viewHolder.itemView as AddPaymentOptionView).bind(item as UiAddPaymentOption)
            // Unlike the rewards row, the name row gets cartEventListener on every bind instead of
            // at creation.
            TortaTecRow.RowType.FIRST_AND_LAST_NAME_OPTION ->
                (viewHolder.itemView as FirstAndLastNameView).bind(item as FirstAndLastNameOption, cartEventListener)
        }
    }

    /**
     * Holder of a row whose view binds itself.
     */
    private class RowViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
