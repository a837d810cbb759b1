/*
 * Turns a list of DailyEventItem values into list rows of eight kinds, each with its own layout,
 * view class, injection builder, view holder and item class. An item's view type is the ordinal of
 * its itemType. getItemLayoutId and createViewHolder turn that int back into a
 * DailyEventItem.ItemType with fromValue. createViewHolder casts the inflated view to the view
 * class for that kind, injects it through the matching constructor builder, and wraps it in a
 * holder. bindViewHolder then casts both the item and the holder to that same kind before binding,
 * so all three overrides must agree on which classes belong to each ItemType.
 */
package app.events.adapter

import android.content.Context
import android.view.View
import app.campaign.CampaignItemInjector
import app.campaign.CampaignItemViewHolder
import app.dailyevents.presenter.EmptyEventsItemTextViewInjector
import app.dailyevents.presenter.EmptyEventsItemViewHolder
import app.dailyevents2.DailyEventItem
import app.dailyevents2.UiCafeRestaurant
import app.dailyevents2.UiCampaign
import app.dailyevents2.UiDeliveryRestaurant
import app.dailyevents2.UiEventSectionEmpty
import app.dailyevents2.UiEventSectionTitle
import app.dailyevents2.UiHorizontalDeliveryContainer
import app.dailyevents2.UiOrderPlaced
import app.dailyevents2.UiPopupRestaurant
import app.di.cafe.CafeRestaurantItemSubcomponent
import app.di.cafe.CafeRestaurantViewHolder
import app.di.provider.OrderPlacedItemComponent
import app.di.provider.OrderPlacedViewHolder
import app.events.deliveryrestaurant.DeliveryRestaurantItemInjector
import app.events.deliveryrestaurant.DeliveryRestaurantItemViewHolder
import app.events.horizontaldelivery.HorizontalDeliveryContainerSubcomponent
import app.events.horizontaldelivery.HorizontalDeliveryViewHolder
import app.events.popuprestaurant.PopupRestaurantItemSubcomponent
import app.events.popuprestaurant.PopupRestaurantViewHolder
import app.events.sectiontitle.SectionTitleSubcomponent
import app.events.sectiontitle.SectionTitleViewHolder
import adapter.BaseAdapter
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.cafe_restaurant.CafeRestaurantItemView
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.campaign.CampaignItemView
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.delivery_restaurant.DeliveryRestaurantItemView
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.empty_events.EmptyEventsItemTextView
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.event_section_title.EventSectionTitleItemView
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.HorizontalDeliveryContainerView
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.order_placed.OrderPlacedItemView
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.popup_restaurant.PopupRestaurantItemView

/**
 * The context goes straight to BaseAdapter, which also supplies the items list read below. Each
 * builder serves one row kind and is used only in createViewHolder, once per created holder rather
 * than once per bind.
 */
class DailyEventsAdapter(
    context: Context,
    private val campaignItemSubcomponentBuilder: CampaignItemInjector.Builder,
    private val eventSectionTitleItemSubcomponentBuilder: SectionTitleSubcomponent.Builder,
    private val orderPlacedItemSubcomponentBuilder: OrderPlacedItemComponent.Builder,
    private val horizontalDeliveryContainerSubcomponentBuilder: HorizontalDeliveryContainerSubcomponent.Builder,
    private val deliveryRestaurantItemSubcomponentBuilder: DeliveryRestaurantItemInjector.Builder,
    private val popupRestaurantItemSubcomponentBuilder: PopupRestaurantItemSubcomponent.Builder,
    private val cafeRestaurantItemSubcomponentBuilder: CafeRestaurantItemSubcomponent.Builder,
    private val emptyEventsItemSubcomponentBuilder: EmptyEventsItemTextViewInjector.EmptyEventsItemInjectorBuilder
) : BaseAdapter<DailyEventItem, BaseViewHolder<out DailyEventItem>>(
    context
) {

    /**
     * The ordinal is the view type, so the first ItemType constant yields 0, the second 1, and so
     * on. fromValue must map each ordinal back to the same constant, or layouts and holders would
     * be chosen for the wrong kind. Reordering the ItemType constants changes these ints.
     */
    override fun getItemViewType(position: Int) = items[position].itemType.ordinal

    @Suppress("ComplexMethod")
    override fun getItemLayoutId(viewType: Int): Int {
        // This when has no else branch and is used as an expression, so it covers every ItemType
        // constant. Adding a constant fails compilation here until it gets a layout.
        return when (DailyEventItem.ItemType.fromValue(viewType)) {
            DailyEventItem.ItemType.CAMPAIGN_BANNER -> R.layout.item_campaign_v2
            DailyEventItem.ItemType.EVENT_SECTION_TITLE -> R.layout.item_event_section_title
            DailyEventItem.ItemType.ORDER_PLACED -> R.layout.item_order_placed
            DailyEventItem.ItemType.HORIZONTAL_DELIVERY_CONTAINER -> R.layout.container_horizontal_delivery
            DailyEventItem.ItemType.DELIVERY_RESTAURANT -> R.layout.item_delivery_restaurant
            DailyEventItem.ItemType.POPUP_RESTAURANT -> R.layout.item_popup_restaurant
            DailyEventItem.ItemType.CAFE_RESTAURANT -> R.layout.item_cafe_restaurant
            DailyEventItem.ItemType.EMPTY_EVENTS -> R.layout.item_empty_events
        }
    }

    @Suppress("ComplexMethod")
    override fun createViewHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder<out DailyEventItem> {
        // Every branch uses a safe cast, so an inflated root view that is not the expected class
        // gives null, and the elvis below throws. The also step injects the view, passing the view
        // itself to its builder's create, before the holder is built, so each holder receives a
        // view that is already injected.
        return when (DailyEventItem.ItemType.fromValue(viewType)) {
            // Campaign and cafe views take their component through injectMembers, while most other
            // views use inject.
            DailyEventItem.ItemType.CAMPAIGN_BANNER -> (view as? CampaignItemView)
                ?.also { it.injectMembers(campaignItemSubcomponentBuilder.create(it)) }
                ?.let { CampaignItemViewHolder(it) }
            DailyEventItem.ItemType.EVENT_SECTION_TITLE -> (view as? EventSectionTitleItemView)
                ?.also { it.inject(eventSectionTitleItemSubcomponentBuilder.create(it)) }
                ?.let { SectionTitleViewHolder(it) }
            DailyEventItem.ItemType.ORDER_PLACED -> (view as? OrderPlacedItemView)
                ?.also { it.inject(orderPlacedItemSubcomponentBuilder.create(it)) }
                ?.let { OrderPlacedViewHolder(it) }
            DailyEventItem.ItemType.HORIZONTAL_DELIVERY_CONTAINER -> (view as? HorizontalDeliveryContainerView)
                ?.also { it.inject(horizontalDeliveryContainerSubcomponentBuilder.create(it)) }
                ?.let { HorizontalDeliveryViewHolder(it) }
            // The delivery restaurant view receives its component through initialize rather than
            // inject or injectMembers.
            DailyEventItem.ItemType.DELIVERY_RESTAURANT -> (view as? DeliveryRestaurantItemView)
                ?.also { it.initialize(deliveryRestaurantItemSubcomponentBuilder.create(it)) }
                ?.let { DeliveryRestaurantItemViewHolder(it) }
            DailyEventItem.ItemType.POPUP_RESTAURANT -> (view as? PopupRestaurantItemView)
                ?.also { it.inject(popupRestaurantItemSubcomponentBuilder.create(it)) }
                ?.let { PopupRestaurantViewHolder(it) }
            DailyEventItem.ItemType.CAFE_RESTAURANT -> (view as? CafeRestaurantItemView)
                ?.also { it.injectMembers(cafeRestaurantItemSubcomponentBuilder.create(it)) }
                ?.let { CafeRestaurantViewHolder(it) }
            // The empty-events row uses EmptyEventsItemTextView, with a builder type named
            // differently from the other Builder types.
            DailyEventItem.ItemType.EMPTY_EVENTS -> (view as? EmptyEventsItemTextView)
                ?.also { it.inject(emptyEventsItemSubcomponentBuilder.create(it)) }
                ?.let { EmptyEventsItemViewHolder(it) }
        } ?: throw IllegalStateException("unknown view type")
    }

    @Suppress("ComplexMethod")
    override fun bindViewHolder(
        viewHolder: BaseViewHolder<out DailyEventItem>,
        item: DailyEventItem?,
        position: Int
    ) {
        // A null item, or one whose itemType is null, reaches else and throws the same message as
        // createViewHolder. If an item's class does not match its itemType, or the holder is of
        // another class, the safe casts give null and the row is left unbound without an error.
        // For example, a CAMPAIGN_BANNER item that is not a UiCampaign is skipped silently.
        when (item?.itemType) {
            DailyEventItem.ItemType.CAMPAIGN_BANNER -> (item as? UiCampaign)
                ?.let { campaign ->
                    (viewHolder as? CampaignItemViewHolder)
                        ?.bind(campaign)
                }
            DailyEventItem.ItemType.EVENT_SECTION_TITLE -> (item as? UiEventSectionTitle)
                ?.let { sectionTitle ->
                    (viewHolder as? SectionTitleViewHolder)
                        ?.bind(sectionTitle)
                }
            // The order-placed holder's bind method is named bindData; the other seven holders use
            // bind.
            DailyEventItem.ItemType.ORDER_PLACED -> (item as? UiOrderPlaced)
                ?.let { orderPlaced ->
                    (viewHolder as? OrderPlacedViewHolder)
                        ?.bindData(orderPlaced)
                }
            DailyEventItem.ItemType.HORIZONTAL_DELIVERY_CONTAINER -> (item as? UiHorizontalDeliveryContainer)
                ?.let { container ->
                    (viewHolder as? HorizontalDeliveryViewHolder)
                        ?.bind(container)
                }
            DailyEventItem.ItemType.DELIVERY_RESTAURANT -> (item as? UiDeliveryRestaurant)
                ?.let { deliveryRestaurant ->
                    (viewHolder as? DeliveryRestaurantItemViewHolder)
                        ?.bind(deliveryRestaurant)
                }
            DailyEventItem.ItemType.POPUP_RESTAURANT -> (item as? UiPopupRestaurant)
                ?.let { popupRestaurant ->
                    (viewHolder as? PopupRestaurantViewHolder)
                        ?.bind(popupRestaurant)
                }
            DailyEventItem.ItemType.CAFE_RESTAURANT -> (item as? UiCafeRestaurant)
                ?.let { cafeRestaurant ->
                    (viewHolder as? CafeRestaurantViewHolder)
                        ?.bind(cafeRestaurant)
                }
            // EMPTY_EVENTS rows expect a UiEventSectionEmpty item, a name that does not follow the
            // item type's.
            DailyEventItem.ItemType.EMPTY_EVENTS -> (item as? UiEventSectionEmpty)
                ?.let { emptyEvents ->
                    (viewHolder as? EmptyEventsItemViewHolder)
                        ?.bind(emptyEvents)
                }
            else -> throw IllegalStateException("unknown view type")
        }
    }
}
