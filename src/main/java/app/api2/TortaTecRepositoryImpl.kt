/*
 * Keeps the pop-up cart in local storage through four DAOs (heading, lines, selection groups,
 * options) and chains their calls in a fixed order with Rx, so a failing step stops the steps
 * after it. Reads enrich each heading with the groups and options of its lines. Pricing turns that
 * enriched relation into a GraphQL request. Placing or cancelling an order is announced to
 * observers through one shared subject, and a session reset empties the cart through the listener
 * registered at construction.
 */
package app.api2

import app.cart.dao.OrderRepository
import app.cart.dao.PaymentRepository
import app.cart.dao.PickupRepository
import app.cart.dao.SelectionGroupStore
import app.config.remote.RemoteConfig
import app.extensions.GraphQLRequestFactory
import app.extensions.subscribeOnIoCompletable
import app.extensions.subscribeOnIoObservable
import app.extensions.subscribeOnIoSingle
import app.order.session.SessionManager
import app.popup.TortaTecItemEntity
import app.popup.TortaTecItemsRelation
import app.popup2.PopupMenuManager
import com.qualafen.pelteria.data.api.graph_ql.service.calculate_mo_cart.ICalculateMobileOrderingCartGraphQLService
import com.qualafen.pelteria.data.api.graph_ql.service.cancel_delivery_order.ICancelDeliveryOrderGraphQLService
import com.qualafen.pelteria.data.api.model.graph_ql.request.calculate_mo_cart.CalculateMobileOrderingCartRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.calculate_mo_cart.CalculateMobileOrderingCartVariablesRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.calculate_mo_cart.MobileOrderingCartItemRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.MobileOrderingOrderRequestChildItemRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.CalculateMobileOrderingCartResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.cancel_delivery_order.CancelDeliveryOrderResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import schedule.WindowTimeMapper

/**
 * The pop-up (pre-order) cart kept on the device in Room: the cart heading (tortaTecDao), its lines
 * (tortaTecItemDao) and the selection groups and options of each line. Prices the cart and cancels
 * delivery orders over GraphQL. Database work runs on the io scheduler; the GraphQL services
 * deliver on their own callback thread.
 */
class TortaTecRepositoryImpl(
    private val tortaTecDao: PickupRepository,
    private val tortaTecItemDao: PaymentRepository,
    private val selectionGroupDao: OrderRepository,
    private val selectionGroupOptionDao: SelectionGroupStore,
    private val popupMenuManager: PopupMenuManager,
    private val calculateMobileOrderingCartGraphQLService: ICalculateMobileOrderingCartGraphQLService,
    private val cancelDeliveryOrderGraphQLService: ICancelDeliveryOrderGraphQLService,
    private val windowTimeMapper: WindowTimeMapper,
    private val remoteConfigManager: RemoteConfig,
    accountManager: SessionManager
) : CartApi {

    /**
     * A PublishSubject does not replay, so only observers subscribed at the moment a message is
     * emitted receive it; the cancel message is emitted on the GraphQL service's thread, the
     * placed message on the io scheduler.
     */
    private val messageSubject = PublishSubject.create<String>()

    init {
        // The cart belongs to the signed-in user, so a session reset empties it.
        accountManager.addResetListener { deleteCart().subscribeOnIoCompletable().subscribe({ }, { }) }
    }

    /**
     * switchMapSingle drops the selection-group load still running for an older heading when a
     * newer one arrives, so a slow read never emits a stale cart after a fresh one.
     */
    override fun observeCart(): Observable<TortaTecItemsRelation> =
        tortaTecDao.observeCurrentCart()
            .switchMapSingle { withSelectionGroups(it) }
            .subscribeOnIoObservable()

    /**
     * The same enrichment as observeCart, done once for the heading read at subscription time.
     */
    override fun getCurrentCart(): Single<TortaTecItemsRelation> =
        tortaTecDao.loadCurrentCart()
            .flatMap { withSelectionGroups(it) }
            .subscribeOnIoSingle()

    override fun getCartsForUser(eventVendorId: Long): Single<List<TortaTecItemEntity>> =
        tortaTecItemDao.loadPaymentMethods(eventVendorId).subscribeOnIoSingle()

    /**
     * The message goes out only when the response carries no error. This Single is not moved to
     * the io scheduler.
     */
    override fun cancelDeliveryOrder(requestId: String): Single<CancelDeliveryOrderResponse> =
        cancelDeliveryOrderGraphQLService.cancelDeliveryOrder(GraphQLRequestFactory.buildCancelDeliveryOrderRequest(requestId))
            .doOnSuccess { if (it.error == null) messageSubject.onNext(MESSAGE_ORDER_CANCELLED) }

    /**
     * ignoreElement drops the value the first step emits; refreshCounts runs only after that step
     * and the selection-group deletion complete.
     */
    override fun removeCartItem(cartItemId: String): Completable =
        tortaTecItemDao.countPaymentMethods(cartItemId).ignoreElement()
            .andThen(deleteSelectionGroups(cartItemId))
            .andThen(tortaTecDao.refreshCounts())
            .subscribeOnIoCompletable()

    /**
     * Unlike removeCartItem, refreshCounts is not run here.
     */
    override fun removeSelectionGroup(cartItemId: String): Completable =
        deleteSelectionGroups(cartItemId).subscribeOnIoCompletable()

    override fun calculateOrder(
        cartItemsRelation: TortaTecItemsRelation,
        couponCode: String
    ): Single<CalculateMobileOrderingCartResponse> {
        // One request item per cart line: a line with quantity 2 and two selected options of its
        // own becomes MobileOrderingCartItemRequest(menuItemId, 2, [two child items]).
        val items = cartItemsRelation.cartItems.map { cartItem ->
            // Only the options chosen for this line are priced; options are joined to their group
            // by selectionGroupId, so those of other lines are filtered out by cartItemId.
            val options = cartItemsRelation.getGroupsForCartItem(cartItem.cartItemId)
                .flatMap { it.selectionGroupOptions }
                .filter { it.isSelected && it.cartItemId == cartItem.cartItemId }
                .map {
                    // Null option or group ids are sent as empty strings.
                    MobileOrderingOrderRequestChildItemRequest(
                        it.id.orEmpty(), it.selectionGroupId.orEmpty(), it.otherTaxCents,
                        it.postTaxPriceCents, it.preTaxPriceCents, it.salesTaxCents
                    )
                }
            MobileOrderingCartItemRequest(cartItem.menuItemId, cartItem.quantity, options)
        }
        // The event and cart ids of the request come from the cart heading, not from its lines.
        val tortaTec = cartItemsRelation.tortaTec
        val request = GraphQLRequestFactory.buildCalculateMobileOrderingCartRequest(
            CalculateMobileOrderingCartVariablesRequest(
                CalculateMobileOrderingCartRequest(tortaTec.eventId, tortaTec.id, couponCode, items)
            )
        )
        // Returned without the io scheduler; the GraphQL service delivers the result on its own
        // callback thread.
        return calculateMobileOrderingCartGraphQLService.calculateCartOnce(request)
    }

    /**
     * The heading's counts are refreshed only after the lines of these menu items are handled; an
     * empty list still runs both steps.
     */
    override fun deleteCarts(menuItemIds: List<Long>): Completable =
        tortaTecItemDao.deletePaymentMethods(menuItemIds)
            .andThen(tortaTecDao.refreshCounts())
            .subscribeOnIoCompletable()

    /**
     * doOnComplete fires only after all four deletion steps finish. The session-reset listener
     * calls deleteCart directly, so a reset emits no message.
     */
    override fun clearCart(): Completable =
        deleteCart()
            .doOnComplete { messageSubject.onNext(MESSAGE_ORDER_PLACED) }
            .subscribeOnIoCompletable()

    /**
     * Typed as Observable so callers can subscribe but cannot push messages into the subject.
     */
    override fun observeMessage(): Observable<String> = messageSubject

    /**
     * The heading is saved first; the new groups and options are written only after
     * deleteSelectionGroups for this cart item id has completed, and refreshCounts runs last.
     */
    override fun saveCartItem(
        cart: app.popup.TortaTecEntity,
        cartItem: TortaTecItemEntity,
        selectionGroups: List<app.popup.TortaTecSelectionGroup>,
        options: List<app.popup.TortaTecSelectionGroupOption>
    ): Completable =
        tortaTecDao.saveCart(cart)
            .andThen(tortaTecItemDao.deletePaymentMethod(cartItem))
            .andThen(deleteSelectionGroups(cartItem.cartItemId))
            .andThen(selectionGroupDao.submitOrder(selectionGroups))
            .andThen(selectionGroupOptionDao.applySelection(options))
            .andThen(tortaTecDao.refreshCounts())
            .subscribeOnIoCompletable()

    /**
     * Reads the selection groups (with their options) of every line into the relation. Options
     * join their group on selectionGroupId, which two lines of one item share, so each group
     * keeps only its own line's options.
     */
    private fun withSelectionGroups(relation: TortaTecItemsRelation): Single<TortaTecItemsRelation> =
        Observable.fromIterable(relation.cartItems)
            .concatMapSingle { selectionGroupDao.loadOrders(it.cartItemId) }
            .toList()
            .map { groups -> relation.copy(selectionGroups = groups.flatten().map { group ->
                group.copy(selectionGroupOptions = group.selectionGroupOptions.filter { it.cartItemId == group.tortaTecSelectionGroup.cartItemId })
            }) }

    /**
     * Groups first, then options, both keyed by cartItemId; the values these steps emit are
     * discarded.
     */
    private fun deleteSelectionGroups(cartItemId: String): Completable =
        selectionGroupDao.countOrdersByStatus(cartItemId).ignoreElement()
            .andThen(selectionGroupOptionDao.observeSelectionByKey(cartItemId).ignoreElement())

    /**
     * Runs heading, lines, groups, then options in sequence; the last two steps' emitted values
     * are dropped.
     */
    private fun deleteCart(): Completable =
        tortaTecDao.deleteAll()
            .andThen(tortaTecItemDao.deleteAll())
            .andThen(selectionGroupDao.countOrders().ignoreElement())
            .andThen(selectionGroupOptionDao.observeSelection().ignoreElement())

    /**
     * Payloads of observeMessage; observers compare against these exact strings.
     */
    companion object {
        private const val MESSAGE_ORDER_PLACED = "order_placed"
        private const val MESSAGE_ORDER_CANCELLED = "order_cancelled"
    }
}
