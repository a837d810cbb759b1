/*
 * Drives the pop-up menu item screen. showPopupMenuItem loads the optional cart line and then the
 * menu item, and maps them to rows. It keeps the item, line, cart heading and quantity in fields
 * that the later handlers read. Quantity and option changes only recompute the shown count and
 * price from those fields. refresh checks each group's minimum choices, builds or reuses the cart
 * heading, and saves the line with its groups and options through CartApi, with isSaving blocking
 * a second save meanwhile. Load failures set leaveOnPromptOk so the prompt's OK leaves; validation
 * and save failures clear it so the user stays.
 */
package popupmenu

import android.content.res.Resources
import app.analytics2.EcommerceAnalytics
import app.api2.CartApi
import app.coupons.CouponsView
import app.extensions.observeOnMainCompletable
import app.extensions.observeOnMainSingle
import app.logging.RemoteLogger
import app.menu.MenuItem2
import app.menu.MenuItemCustomization
import app.menu.MenuItemSingleOption
import app.money.CurrencyFormatter
import app.popup.TortaTecEntity
import app.popup.TortaTecItemEntity
import app.popup.TortaTecSelectionGroup
import app.popup.TortaTecSelectionGroupOption
import app.popup.menu.PopupEventMenuMapper
import app.popup2.PopupMenuManager
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventMenuItemResponse
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.PopupMenuItemFragmentArgs
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import tracking2.AnalyticsTracker
import java.util.UUID

/**
 * The pop-up menu item screen: the item from the vendor's cached menu, with its selection groups,
 * special instructions and quantity, put into (or, opened from the cart, updated in) the local
 * pop-up cart. Opened from the cart (args with a cart item id) it starts from that line.
 */
class PopupMenuItemPresenterImpl(
    private val view: OrderPopupView,
    private val parentPresenter: CouponsView,
    private val popupMenuManager: PopupMenuManager,
    private val tortaTecManager: CartApi,
    private val popupMenuItemModelMapper: PopupEventMenuMapper,
    private val priceManager: CurrencyFormatter,
    private val resources: Resources,
    private val trackingManager: AnalyticsTracker,
    private val pelteriaLogger: RemoteLogger,
    private val disposables: CompositeDisposable,
    private val firebaseAnalyticsManager: EcommerceAnalytics
) : PopupMenuView {

    /**
     * Set by showPopupMenuItem; refresh and menuItemFor read it, so that call must come first.
     */
    private lateinit var args: PopupMenuItemFragmentArgs
    /**
     * Null until the load succeeds; refresh and showQuantityAndPrice return early while it is
     * null.
     */
    private var menuItem: PopupEventMenuItemResponse? = null
    /**
     * Rows from the mapper; selectedOptionIds and saveLine read the user's current choices and
     * special instructions from them.
     */
    private var rows: List<MenuItem2> = emptyList()
    /**
     * The cart line being edited, or null when adding, which picks the add or update tracking
     * event and what happens after a save.
     */
    private var cartItem: TortaTecItemEntity? = null
    /**
     * Heading of the edited line's cart; when null, refresh builds a new heading from the event
     * and vendor.
     */
    private var cart: TortaTecEntity? = null
    private var quantity = 1
    /**
     * True from the start of a save until it completes or fails.
     */
    private var isSaving = false

    /**
     * Set while the prompt on screen reports that the item could not be shown: its OK leaves.
     */
    private var leaveOnPromptOk = false

    override fun showPopupMenuItem(args: PopupMenuItemFragmentArgs) {
        this.args = args
        val cartItemId = args.argCartItemId
        if (cartItemId == null) view.showLoadingIndicator() else view.clearCart()
        if (args.argIsAvailable) view.closePopup() else view.showEmptyCart()
        view.showSubtitle(resources.getString(if (cartItemId == null) R.string.add_an_item else R.string.lbl_update))
        view.setProgressVisible(true)

        // A new item starts from an all-null CartLine; an edit reads the current cart for its line
        // and that line's selected option ids.
        val cartLine: Single<CartLine> = if (cartItemId == null) {
            Single.just(CartLine(null, null, null))
        } else {
            tortaTecManager.getCurrentCart().map { relation ->
                val line = relation.cartItems.first { it.cartItemId == cartItemId }
                // Options are filtered by cartItemId again, keeping only those of this line.
                val selected = relation.getGroupsForCartItem(cartItemId)
                    .flatMap { it.selectionGroupOptions }
                    .filter { it.isSelected && it.cartItemId == cartItemId }
                    .mapNotNull { it.id }
                    .toSet()
                CartLine(relation.tortaTec, line, selected)
            }
        }

        // The menu item is fetched after the cart line because, when editing, menuItemFor needs
        // the line's vendor.
        cartLine.flatMap { line -> menuItemFor(line).map { item -> Pair(item, line) } }
            .observeOnMainSingle()
            .subscribe({ (item, line) ->
                view.setProgressVisible(false)
                menuItem = item
                cart = line.cart
                cartItem = line.item
                // An edit starts at the line's saved quantity, a new item at one.
                quantity = line.item?.quantity ?: 1
                // The line and its selected ids go to the mapper so the rows start with the saved
                // choices.
                rows = popupMenuItemModelMapper.mapMenuItem(item, args.argHidePrices, args.argRestaurantImageUrl, line.item, line.selectedOptionIds)
                view.showItems(rows)
                // Runs after rows is set, since the price depends on the options selected in them.
                showQuantityAndPrice()
            }, { error ->
                view.setProgressVisible(false)
                pelteriaLogger.logError("popup_menu_item", error)
                // Nothing was loaded to show, so the prompt's OK leaves the screen.
                leaveOnPromptOk = true
                view.showPrompt(resources.getString(R.string.oops), resources.getString(R.string.something_went_wrong))
            })
            .addTo(disposables)
    }

    // The increment button.
    override fun showEmptyState() {
        // Each tap adds one and reprices the whole line.
        quantity++
        showQuantityAndPrice()
    }

    // The decrement button: never below one.
    override fun dismiss() {
        // At one the tap does nothing; from 2 it goes to 1 and reprices.
        if (quantity > 1) {
            quantity--
            showQuantityAndPrice()
        }
    }

    // A single-option group changed its choice.
    override fun showPaymentItem(item: MenuItemSingleOption) {
        // A different choice can change the unit price, so the total is recomputed.
        showQuantityAndPrice()
    }

    // An option group was folded or unfolded.
    override fun setAddButtonEnabled(enabled: Boolean) {
        showQuantityAndPrice()
    }

    /**
     * The add (or update) button: every group must have its least number of choices; then the line
     * goes into the vendor's local cart.
     */
    override fun refresh() {
        val item = menuItem ?: return
        // A tap during a save is ignored, so one save runs at a time.
        if (isSaving) {
            return
        }
        val selectedIds = selectedOptionIds(item)
        // The first group with fewer selected options than its minimum stops the save; a group
        // with minimum 1 and nothing chosen, for example, prompts with its name.
        item.orderedSelectionGroups.firstOrNull { group ->
            group.options.count { selectedIds.contains(it.id) } < group.minSelections
        }?.let { group ->
            leaveOnPromptOk = false
            // leaveOnPromptOk was cleared so this prompt's OK only dismisses it and the user can
            // choose.
            view.showPrompt(resources.getString(R.string.required), group.namePublic)
            return
        }

        view.showRetry()
        view.setProgressVisible(true)
        isSaving = true
        val existingCart = cart
        // Editing reuses the line's cart with a fresh updatedAt; otherwise a heading is built from
        // the event and vendor found by the args' ids.
        val cartHeading: Single<TortaTecEntity> = if (existingCart != null) {
            Single.just(existingCart.copy(updatedAt = System.currentTimeMillis()))
        } else {
            popupMenuManager.findPopupEventVendor(args.argEventId, args.argEventVendorId).map { (event, vendor) ->
                TortaTecEntity(vendor.popupEventVendorId, event.id, 0, 0, event.accountName.orEmpty(),
                    vendor.name.orEmpty(), System.currentTimeMillis())
            }
        }
        cartHeading
            .flatMapCompletable { heading -> saveLine(heading, item, selectedIds) }
            .observeOnMainCompletable()
            .subscribe({
                isSaving = false
                view.setProgressVisible(false)
                // Sent only after the save completes, with the quantity that was saved.
                trackingManager.broadcastEvent("Menu", if (cartItem == null) "AddToCart" else "UpdateCart", item.name, quantity.toLong())
                // A new line shows the added dialog; an update calls hideRetry, as Back does.
                if (cartItem == null) {
                    view.showDialog(item.name, resources.getString(R.string.item_successfully_added_to_cart, item.name))
                } else {
                    view.hideRetry()
                }
            }, { error ->
                isSaving = false
                view.setProgressVisible(false)
                pelteriaLogger.logError("popup_menu_item", error)
                // After a save error the screen stays so the user can try again.
                leaveOnPromptOk = false
                view.showPrompt(resources.getString(R.string.oops), resources.getString(R.string.something_went_wrong))
            })
            .addTo(disposables)
    }

    // "Go to cart" in the added dialog: the day's events, where the pop-up cart is.
    override fun hideLoading() {
        view.showCheckout()
    }

    // OK in a prompt.
    override fun showLoading() {
        // Only a prompt raised by a failed load ends the screen on OK; validation and save prompts
        // just close.
        if (leaveOnPromptOk) {
            view.hideRetry()
        }
    }

    // Back, from the toolbar or the system.
    override fun showError() {
        view.hideRetry()
    }

    override fun hideEmptyState() {
        // clear disposes the running load or save but leaves the composite usable for later
        // subscriptions.
        disposables.clear()
    }

    override fun showConfirmation(showView: Boolean, message: String) {
        if (showView) {
            // The title falls back to empty when the item has not loaded.
            view.showDialog(menuItem?.name.orEmpty(), message)
        }
    }

    private fun showQuantityAndPrice() {
        // Example: a unit price of 450 cents with quantity 3 passes 1350 to formatPrice while the
        // title shows 3.
        val item = menuItem ?: return
        view.showTitle(quantity.toString())
        view.showMessage(popupMenuItemModelMapper.formatPrice(popupMenuItemModelMapper.unitPriceCents(item, selectedOptionIds(item)) * quantity))
    }

    /**
     * The chosen option ids: each group's row holds its available options in order.
     */
    private fun selectedOptionIds(item: PopupEventMenuItemResponse): Set<String> {
        // Groups and MenuItemSingleOption rows are paired by position; zip stops at the shorter
        // list.
        val groupRows = rows.filterIsInstance<MenuItemSingleOption>()
        return item.orderedSelectionGroups.zip(groupRows).flatMap { (group, row) ->
            val available = group.options.filter { it.available }
            // A selected row option's itemId indexes the group's available options, so itemId 2
            // means the third available option; getOrNull drops indexes out of range.
            row.options.filter { it.isSelected }.mapNotNull { available.getOrNull(it.itemId)?.id }
        }.toSet()
    }

    private fun saveLine(heading: TortaTecEntity, item: PopupEventMenuItemResponse, selectedIds: Set<String>): io.reactivex.rxjava3.core.Completable {
        // An update keeps the line's id; a new line gets a random one, which also prefixes its
        // group and option ids.
        val cartItemId = cartItem?.cartItemId ?: UUID.randomUUID().toString()
        val chosen = item.orderedSelectionGroups.flatMap { it.options }.filter { selectedIds.contains(it.id) }
        // Prices are per unit: the item's price plus the chosen options', e.g. 500 with options of
        // 50 and 75 gives 625; the quantity is stored beside them.
        val line = TortaTecItemEntity(
            cartItemId,
            item.id,
            item.name,
            item.description,
            item.getPreTaxPriceCents(false) + chosen.sumOf { it.roundedPreTaxPriceCents },
            item.getPostTaxPriceCents(false) + chosen.sumOf { it.postTaxPriceCents },
            item.salesTaxCents + chosen.sumOf { it.salesTaxCents },
            item.otherTaxCents + chosen.sumOf { it.otherTaxCents },
            quantity,
            cartItem?.isNoSilverwareSelected ?: false,
            cartItem?.isNoNapkinsSelected ?: false,
            rows.filterIsInstance<MenuItemCustomization>().firstOrNull()?.customization.orEmpty(),
            item.image,
            heading.id,
            item.disallowWriteIn
        )
        // Each group keeps its menu order as its index.
        val groups = item.orderedSelectionGroups.mapIndexed { index, group ->
            TortaTecSelectionGroup("$cartItemId-${group.id}", cartItemId, group.id, group.defaultSelection?.id,
                index.toLong(), group.maxSelections, group.minSelections, group.namePublic, group.showOnPos)
        }
        // Only available options are saved, each marked selected when its id was chosen.
        val options = item.orderedSelectionGroups.flatMap { group ->
            group.options.filter { it.available }.map { option ->
                TortaTecSelectionGroupOption("$cartItemId-${option.id}", cartItemId, option.id, option.pelteriaBarCodeNumber,
                    option.image, selectedIds.contains(option.id), option.namePublic, option.otherTaxCents,
                    option.postTaxPriceCents, option.roundedPreTaxPriceCents, option.salesTaxCents, option.showOnPos,
                    option.upc, group.id)
            }
        }
        return tortaTecManager.saveCartItem(heading, line, groups, options)
    }

    /**
     * From the menu the args carry the item's group position; a cart line opened for update has
     * none, so its position is looked up in its vendor's (cached) menu.
     */
    private fun menuItemFor(line: CartLine): Single<PopupEventMenuItemResponse> = if (line.item == null) {
        // Opened from the menu, the args carry the item's section position.
        popupMenuManager.getMenuItem(args.argMenuItemId, args.argMenuSectionPosition)
    } else {
        // If no group of the vendor's menu holds the item, first throws and the load fails.
        popupMenuManager.getPopupMenu(line.item.eventVendorId, false).flatMap { menu ->
            popupMenuManager.getMenuItem(args.argMenuItemId, menu.menuGroups.first { group -> group.items.any { it.id == args.argMenuItemId } }.position)
        }
    }

    /**
     * A new item uses all-null fields.
     */
    private data class CartLine(val cart: TortaTecEntity?, val item: TortaTecItemEntity?, val selectedOptionIds: Set<String>?)
}
