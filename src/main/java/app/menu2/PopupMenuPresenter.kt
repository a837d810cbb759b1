/*
 * Drives a vendor menu screen for either a standard event menu or a cafe menu, chosen by the menu
 * type in the navigation args, and keeps the screen's menu list and cart summary in step with the
 * menu manager and cart API. showPopupMenu must run first, because it stores the args that every
 * other path reads. It then starts the flow for that menu type, the cart fetch and a listener on
 * the parent presenter. Each load maps responses to UI entries, diffs them against the list now
 * shown on a computation thread, and hands the list and its diff to the view. All subscriptions
 * share one composite, which hidePopupMenu clears.
 */
package app.menu2

import android.content.res.Resources
import androidx.recyclerview.widget.DiffUtil
import app.api2.CartApi
import app.checkout.CafeVendorMenuMapper
import app.checkout.PopupEventMenuMapper
import app.extensions.observeOnMainObservable
import app.extensions.observeOnMainSingle
import app.extensions.parseIsoDateTime
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.coupons.CouponsView as ParentPresenter
import app.menudiff.MenuDiffCallback
import app.popup.TortaTecItemEntity
import app.popup.TortaTecItemsRelation
import app.popup2.PopupMenuManager
import app.popupmenu.model.PopupEventVendorMenuDetails
import app.popupmenu.model.UiPopupMenuEntry
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventVendorMenuResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.cafe_event.CafeVendorResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupVendorResponse
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.PopupMenuV2FragmentArgs
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.exception.PopupEventEndedException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import tortatec.ui.UiCartSummary
import resources.di.CartSummaryModel
import tracking2.AnalyticsTracker

/**
 * Implements the MenuView callbacks by delegating to the view, the parent presenter and the
 * managers. It holds the args, the shown list and the cart summary as mutable state shared by all
 * flows.
 */
class PopupMenuPresenter(
    private val view: OrderView,
    private val parentPresenter: ParentPresenter,
    private val popupMenuManager: PopupMenuManager,
    private val tortaTecManager: CartApi,
    private val popupMenuModelMapper: PopupEventMenuMapper,
    private val cafeMenuModelMapper: CafeVendorMenuMapper,
    private val cartSummaryModelMapper: CartSummaryModel,
    private val trackingManager: AnalyticsTracker,
    private val resources: Resources
) : MenuView {

    /**
     * Set only in showPopupMenu. Reading it earlier, for example from refreshMenu or
     * addItemToCart, throws UninitializedPropertyAccessException.
     */
    private lateinit var args: PopupMenuV2FragmentArgs
    /**
     * The list currently shown. It is the old side of every diff. While it is empty, the flows
     * force a menu refresh and the standard flow also shows a placeholder first.
     */
    private var menuItems: List<UiPopupMenuEntry> = listOf()
    /**
     * The last cart summary mapped in subscribeCartItems. It stays null until a cart loads, and
     * hideLoading reports zeros in that case.
     */
    private var cartSummary: UiCartSummary? = null

    private val disposables = CompositeDisposable()

    /**
     * One shared empty menu, created on first use. It serves as the placeholder menu and as the
     * fallback when the cafe menu request fails.
     */
    private val defaultMenu: PopupEventVendorMenuResponse by lazy {
        PopupEventVendorMenuResponse(false, listOf())
    }

    private fun fetchDefaultMenu(): PopupEventVendorMenuResponse = defaultMenu

    /*
     * -------------------------------------------------------------------
     *  Menu View Tracking
     * -------------------------------------------------------------------
     */
    private fun trackStandardView() {
        // Only when nothing is shown yet does this dismiss any dialog and start the placeholder
        // load. The full event menu load below runs on every call.
        if (menuItems.isEmpty()) {
            view.dismissDialog()
            subscribeStandardMenu()
        }

        subscribeEventMenu()
        subscribeCartItems()
        trackScreenEvent(R.string.analytics_screen_view_menu_popup)
    }

    private fun trackCafeView() {
        // Cafe menus load only when nothing is shown. An already filled list is not reloaded here;
        // refreshMenu reloads it instead.
        if (menuItems.isEmpty()) {
            view.dismissDialog()
            subscribeMenuUpdates()
        }

        subscribeCartItems()
        trackScreenEvent(R.string.analytics_screen_view_menu_cafe)
    }


    /*
     * -------------------------------------------------------------------
     *  Menu View Flows
     * -------------------------------------------------------------------
     */
    private fun loadEventAndVendor(): Single<Triple<PopupEventResponse, PopupVendorResponse, List<TortaTecItemEntity>>> = popupMenuManager
        .findPopupEventVendor(args.argEventId, args.argEventVendorId)
        .flatMap {
            val popupEventResponse = it.first
            val eventVendorResponse = it.second

            // Cart items are fetched only for vendors with mobile ordering. A failed cart request
            // becomes an empty list, so it never fails the menu load.
            if (eventVendorResponse.isMobileOrderingEnabled) {
                tortaTecManager
                    .getCartsForUser(eventVendorResponse.popupEventVendorId)
                    .onErrorReturnItem(listOf())
                    .flatMap { cartItems ->
                        Single.just(Triple(popupEventResponse, eventVendorResponse, cartItems))
                    }
            } else {
                Single.just(Triple(popupEventResponse, eventVendorResponse, listOf<TortaTecItemEntity>()))
            }
        }

    /**
     * Both requests run zipped, so an error from either fails the details. forceRefresh is read
     * when this Single is built, so it is true only if the list was empty at that moment.
     */
    private fun loadMenuDetails(): Single<PopupEventVendorMenuDetails> = Singles
        .zip(
            loadEventAndVendor(),
            popupMenuManager.getPopupMenu(
                args.argEventVendorId,
                forceRefresh = menuItems.isEmpty()
            )
        ) { eventVendorCartItems, menus ->
            PopupEventVendorMenuDetails(
                popupEventResponse = eventVendorCartItems.first,
                popupVendorResponse = eventVendorCartItems.second,
                popupEventVendorMenu = menus,
                tortaTecItems = eventVendorCartItems.third
            )
        }

    /**
     * True once the parsed end time lies in the past. subscribeEventMenu uses it to turn a loaded
     * but finished event into PopupEventEndedException.
     */
    private fun isEventEnded(eventResponse: PopupEventResponse): Boolean = parseIsoDateTime(eventResponse.eventEndTime)
        .isBeforeNow

    /**
     * Runs DiffUtil with move detection on the computation scheduler, and emits only if the
     * subscriber has not disposed in the meantime.
     */
    private fun calculateDiffSingle(diffCallback: DiffUtil.Callback): Single<DiffUtil.DiffResult> = Single
        .create<DiffUtil.DiffResult> { emitter ->
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback, true)
            if (!emitter.isDisposed) {
                emitter.onSuccess(diffResult)
            }
        }
        .subscribeOn(Schedulers.computation())

    /**
     * Mapping runs on the caller's thread, and the diff compares the list shown at this moment
     * with the new one. For example, 3 shown entries and 4 mapped ones give a diff that turns 3
     * into 4. The pair only matches the adapter if showMenuItems stores newItems before the next
     * diff is built.
     */
    private fun buildMenuItems(details: PopupEventVendorMenuDetails): Single<Pair<List<UiPopupMenuEntry>, DiffUtil.DiffResult>> {
        val newMenuItems: List<UiPopupMenuEntry> = popupMenuModelMapper.mapMenu(details)
        return calculateDiffSingle(diffCallback = MenuDiffCallback(menuItems, newMenuItems))
            .flatMap { diffResult ->
                Single.just(Pair(newMenuItems, diffResult))
            }
    }

    /**
     * Same pairing as buildMenuItems, but uses the cafe mapper on the cafe vendor and its menu
     * response.
     */
    private fun loadCafeMenuItems(vendorMenu: Pair<CafeVendorResponse, PopupEventVendorMenuResponse>): Single<Pair<List<UiPopupMenuEntry>, DiffUtil.DiffResult>> {
        val newMenuItems: List<UiPopupMenuEntry> = cafeMenuModelMapper.mapMenu(vendorMenu)

        return calculateDiffSingle(diffCallback = MenuDiffCallback(menuItems, newMenuItems))
            .flatMap { diffResult ->
                Single.just(Pair(newMenuItems, diffResult))
            }
    }

    private fun showMenuItems(newItems: List<UiPopupMenuEntry>, diffResult: DiffUtil.DiffResult) {
        // Stored before the view is notified, so the next diff starts from exactly what the
        // adapter now holds.
        menuItems = newItems
        view.showMenuItems(items = newItems, result = diffResult)
    }

    /**
     * Fetches the current cart once. A mapped summary is shown as the cart; a null summary or an
     * error shows the progress state instead.
     */
    private fun subscribeCartItems() {
        tortaTecManager
            .getCurrentCart()
            .observeOnMainSingle()
            .subscribeWith(object: DisposableSingleObserver<TortaTecItemsRelation>(){
                override fun onSuccess(cartItemsRelation: TortaTecItemsRelation) {
                    this@PopupMenuPresenter.cartSummary = cartSummaryModelMapper.toCartSummary(
                        cartItemsRelation = cartItemsRelation,
                        upsellItemsAdded = false
                    )
                    this@PopupMenuPresenter.cartSummary
                        ?.let(view::showCart)
                        ?: view.showProgress()
                }

                override fun onError(error: Throwable) {
                    view.showProgress()
                }
            })
            .addTo(disposables)
    }

    /**
     * Builds a first list from the event and vendor, using the empty default menu and no cart
     * items, so entries appear before the full menu arrives. Errors are dropped here;
     * subscribeEventMenu reports failures.
     */
    private fun subscribeStandardMenu() {
        popupMenuManager
            .findPopupEventVendor(args.argEventId, args.argEventVendorId)
            .flatMap {
                buildMenuItems(
                    details = PopupEventVendorMenuDetails(
                        popupEventResponse = it.first,
                        popupVendorResponse = it.second,
                        popupEventVendorMenu = fetchDefaultMenu(),
                        tortaTecItems = listOf()
                    )
                )
            }
            .observeOnMainSingle()
            .subscribeWith(object : DisposableSingleObserver<Pair<List<UiPopupMenuEntry>, DiffUtil.DiffResult>>() {
                override fun onSuccess(menuItemsDiffResultPair: Pair<List<UiPopupMenuEntry>, DiffUtil.DiffResult>) {
                    showMenuItems(
                        newItems = menuItemsDiffResultPair.first,
                        diffResult = menuItemsDiffResultPair.second
                    )
                }

                override fun onError(error: Throwable) {
                    // no-op
                }
            })
            .addTo(disposables)
    }

    private fun subscribeEventMenu() {
        loadMenuDetails()
            .flatMap { details ->
                if (isEventEnded(details.popupEventResponse)) {
                    return@flatMap Single.error(PopupEventEndedException())
                }

                buildMenuItems(details)
            }
            .observeOnMainSingle()
            .subscribeWith(object : DisposableSingleObserver<Pair<List<UiPopupMenuEntry>, DiffUtil.DiffResult>>() {
                override fun onSuccess(menuItemsDiffResultPair: Pair<List<UiPopupMenuEntry>, DiffUtil.DiffResult>) {
                    // closeScreen runs on both success and error, before the list or the dialog is
                    // shown.
                    view.closeScreen()
                    showMenuItems(
                        newItems = menuItemsDiffResultPair.first,
                        diffResult = menuItemsDiffResultPair.second
                    )
                }

                override fun onError(error: Throwable) {
                    view.closeScreen()
                    if (error is PopupEventEndedException) {
                        view.showDialog(
                            title = resources.getString(R.string.event_has_ended_title),
                            message = resources.getString(R.string.event_has_ended_message)
                        )
                    } else {
                        view.showDialog(
                            title = resources.getString(R.string.oops),
                            message = resources.getString(R.string.something_went_wrong)
                        )
                    }
                }
            })
            .addTo(disposables)
    }

    private fun subscribeMenuUpdates() {
        // Only the first menu emission is used. closeScreen runs only for a real menu, because
        // doOnNext sits before the fallback. A failed menu request falls back to the empty default
        // menu, so only a vendor lookup or mapping failure reaches onError.
        val menuObservable = popupMenuManager
            .getPopupMenu(
                eventId = args.argEventVendorId,
                forceRefresh = menuItems.isEmpty()
            )
            .toObservable()
            .take(1)
            .doOnNext { view.closeScreen() }
            .onErrorReturnItem(fetchDefaultMenu())

        // Zip pairs the single vendor result with the single menu result, so one list is built and
        // the stream then completes.
        Observables
            .zip(
                popupMenuManager
                    .findCafeVendor(args.argEventId, args.argEventVendorId)
                    .toObservable(),
                menuObservable
            ) { cafeVendor, menusResponse -> Pair(cafeVendor, menusResponse) }
            .flatMapSingle { entry -> loadCafeMenuItems(entry) }
            .observeOnMainObservable()
            .subscribeWith(object : DisposableObserver<Pair<List<UiPopupMenuEntry>, DiffUtil.DiffResult>>() {
                override fun onNext(menuItemsDiffResultPair: Pair<List<UiPopupMenuEntry>, DiffUtil.DiffResult>) {
                    showMenuItems(
                        newItems = menuItemsDiffResultPair.first,
                        diffResult = menuItemsDiffResultPair.second
                    )
                }

                // The dialogs match subscribeEventMenu: the event-ended text for
                // PopupEventEndedException, and a generic message otherwise.
                override fun onError(error: Throwable) {
                    view.closeScreen()
                    if (error is PopupEventEndedException) {
                        view.showDialog(
                            title = resources.getString(R.string.event_has_ended_title),
                            message = resources.getString(R.string.event_has_ended_message)
                        )
                    } else {
                        view.showDialog(
                            title = resources.getString(R.string.oops),
                            message = resources.getString(R.string.something_went_wrong)
                        )
                    }
                }

                override fun onComplete() {
                }
            })
            .addTo(disposables)
    }

    private fun subscribeCartUpdates() {
        // Hides the menu whenever the parent presenter emits the menus action id. An error ends
        // this listener silently. Each showPopupMenu call adds another such subscription until
        // hidePopupMenu clears them.
        parentPresenter.observeCytaLix()
            .observeOnMainObservable()
            .filter { it == R.id.action_menus }
            .subscribe(
                {
                    view.hideMenu()
                },
                {
                    // errors are ignored
                }
            )
            .addTo(disposables)
    }


    /*
     * -------------------------------------------------------------------
     *  Screen Tracking
     * -------------------------------------------------------------------
     */
    private fun trackScreenEvent(screenNameResId: Int) {
        // The string resource is formatted with the account, event and restaurant ids as its
        // arguments, in that order.
        val screenEvent = resources.getString(screenNameResId, args.argAccountId, args.argEventId, args.argRestaurantId)
        trackingManager.trackScreen(screenEvent)
    }

    /**
     * Hides the progress state and clears the menu manager's cache.
     */
    override fun showLoading() {
        view.hideProgress()
        popupMenuManager.clearCache()
    }

    override fun showError(title: String, message: String) {
        view.showMessage(title, message)
    }

    override fun hidePopupMenu() {
        // clear disposes every running load and listener but leaves the composite usable, so a
        // later showPopupMenu can subscribe again.
        disposables.clear()
    }

    override fun showPopupMenu(menuArgs: PopupMenuV2FragmentArgs) {
        parentPresenter.hideBottomNav()

        // Must be stored before the flows below, which all read args.
        args = menuArgs

        // valueOf throws IllegalArgumentException if argMenuType names no ServiceType constant.
        when (ServiceType.valueOf(args.argMenuType)) {
            ServiceType.STANDARD -> trackStandardView()
            ServiceType.CAFE -> trackCafeView()
        }

        subscribeCartUpdates()
    }

    override fun showEmptyState() {
        view.showEmptyView()
        popupMenuManager.clearCache()
    }

    /**
     * Opens the order summary instead of changing the cart here. It forwards the ids from args and
     * passes quantity through as the notes argument.
     */
    override fun addItemToCart(menuItemId: Long, quantity: Int, budsRequested: Boolean, napkinsRequested: Boolean) {
        view.showOrderSummary(
            menuItemId = menuItemId,
            vendorId = args.argRestaurantId,
            eventVendorId = args.argEventVendorId,
            eventId = args.argEventId,
            eventType = args.argAccountId,
            notes = quantity,
            imageUrl = args.argRestaurantImageUrl,
            budsRequested = budsRequested,
            menuType = args.argMenuType,
            napkinsRequested = napkinsRequested
        )
    }

    override fun hideLoading() {
        // Reports the last loaded summary, not the cleared cart. With no summary yet, the event
        // carries quantity "0" and price 0.
        view.clearCart()

        // Tracking the quantity & price
        trackingManager.broadcastEvent(
            "Menu",
            "ViewTortaTec",
            (cartSummary?.quantity ?: 0).toString(),
            (cartSummary?.totalPriceCents ?: 0).toLong()
        )
    }

    override fun refreshMenu() {
        // Unlike showPopupMenu, this reloads the cart and the full menu for either type whatever
        // is shown. It adds no placeholder, no screen tracking and no new parent listener.
        subscribeCartItems()

        // Updating the Menu
        when (ServiceType.valueOf(args.argMenuType)) {
            ServiceType.STANDARD -> subscribeEventMenu()
            ServiceType.CAFE -> subscribeMenuUpdates()
        }
    }
}
