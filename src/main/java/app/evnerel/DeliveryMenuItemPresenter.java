/*
 * Drives the screen for one delivery menu item: it loads the item, builds the rows that the option
 * list shows, tracks which options are selected, and then adds the item to the cart or updates an
 * existing cart entry. restoreState reads the screen extras and starts loadItem. The menu item
 * response becomes a list of rows, which is shared with orderSelection and sent to the view
 * through a background diff. Add-to-cart first reads the cart, may empty it, and then sends one
 * add request per unit of quantity. The constructor registers this presenter as a listener, and
 * dismiss removes it and cancels the requests that are still running.
 */
package app.evnerel;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.model.rest.request.UpdateItemRequest;
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.CartItemResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.CartItemsResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.MenuItemResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.MenuItemResponseWrapper;
import com.qualafen.pelteria.data.api.model.rest.response.cart.PreviousCustomizations;
import com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivity;

import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.analytics2.EcommerceAnalytics;
import app.api.service.CartApiClient;
import app.password.validation.DisposableUtils;
import app.cart.CartManager;
import app.coupons.list.DiffResultHandler;
import app.coupons.list.DiffThread;
import error.ErrorMessageResolver;
import app.common.pair.AnalyticsEvent;
import app.ui.diff.BrameVioCallback;
import app.logging.RemoteLogger;
import app.cart.mapping.CartItemMapper;
import app.order.model.MenuItem2;
import app.order.model.OptionItem;
import app.order.model.OrderItem;
import allalor.BasePresenter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.order.selection.OrderSelectionManager;
import tracking2.AnalyticsTracker;
import app.validation.ResponseValidator;

/**
 * Presenter for the delivery menu item screen: loads the item, tracks the selected options
 * and adds the item to the cart or updates it there.
 */
public class DeliveryMenuItemPresenter extends BasePresenter implements DeliveryMenuItemOptionsView, DiffResultHandler.ResultListener, CartManager.SizeListener {

    /**
     * These three calls are kept only so that dismiss can cancel them; a newer request of the same
     * kind overwrites the field.
     */
    private Call loadCall;
    private Call addCall;
    private Call updateCall;
    private final CartApiClient cartApi;
    private final ErrorMessageResolver errorResolver;
    private final OrderSelectionManager orderSelection;
    private final CartItemMapper itemMapper;
    private final CartManager cartManager;
    private final AnalyticsTracker tracker;
    private final ResponseValidator responseValidator;
    private final Resources resources;
    private final RemoteLogger remoteLogger;
    private final DiffResultHandler resultHandler;
    private final DeliveryMenuItemOptionsListView view;
    private final EcommerceAnalytics ecommerceAnalytics;
    /**
     * Filled from the load response; restaurantId below comes from its menu template id, while
     * restaurantIdHint is only the value from the extras.
     */
    private MenuItemResponseWrapper menuItemWrapper;
    private MenuItemResponse menuItem;
    /**
     * Ids from the extras, used to preselect options only in edit mode; a new item takes its
     * selections from the previous customizations instead.
     */
    private List<Long> groupIds;
    private List<Long> optionIds;

    private String notes;
    /**
     * Rows that the adapter currently shows. It is replaced with a new list after each diff is
     * posted rather than changed in place, so a diff always compares the old list with the new
     * one.
     */
    private List<MenuItem2> cartItems = new ArrayList<>();
    private String itemName;
    private BigDecimal price;
    /**
     * Starts at 1; decrementQuantity never goes below it, and it sets how many add requests
     * addItemsToCart sends.
     */
    private int quantity = 1;

    private long itemId;
    private long menuId;
    private long restaurantId;
    private long restaurantIdHint;
    private long orderId;
    private long cartItemId;
    private boolean isEdit;

    public DeliveryMenuItemPresenter(DeliveryMenuItemOptionsListView view, CartApiClient cartApi, ErrorMessageResolver errorResolver,
                                     OrderSelectionManager orderSelection, CartItemMapper itemMapper, Resources resources,
                                     CartManager cartManager, AnalyticsTracker tracker, RemoteLogger remoteLogger,
                                     ResponseValidator responseValidator, DiffResultHandler resultHandler, EcommerceAnalytics ecommerceAnalytics) {
        super(view, errorResolver, resources);
        this.view = view;
        this.cartApi = cartApi;
        this.errorResolver = errorResolver;
        this.orderSelection = orderSelection;
        this.itemMapper = itemMapper;
        this.resources = resources;
        this.cartManager = cartManager;
        this.tracker = tracker;
        this.remoteLogger = remoteLogger;
        this.responseValidator = responseValidator;
        this.resultHandler = resultHandler;
        this.ecommerceAnalytics = ecommerceAnalytics;
        // Both registrations hold this presenter until dismiss removes them.
        cartManager.addSizeListener(this);
        resultHandler.setListener(this);
    }

    @Override
    public void toggleOption(OptionItem option) {
        for (MenuItem2 subItem : cartItems) {
            if (subItem instanceof OptionItem) {
                final OptionItem optionItem = (OptionItem) subItem;
                if (optionItem.getId() == option.getId()) {
                    optionItem.setEnabled(!option.isEnabled());
                }
            }
        }
        orderSelection.attachItems(cartItems);
        view.refreshItem(cartItems.indexOf(option));
        // Group rows are refreshed as well, since their display can depend on which of their
        // options are enabled.
        for (MenuItem2 subItem : cartItems) {
            if (subItem instanceof OrderItem) {
                view.refreshItem(cartItems.indexOf(subItem));
            }
        }
    }

    @Override
    public void goToCheckout() {
        tracker.trackEvent("Checkout", "Go to Checkout", null, null, tracker.convertEntries(Collections.singletonList(new AbstractMap.SimpleEntry<>(4, String.valueOf(itemId)))));
        view.openCart();
        view.finish();
    }

    @Override
    public void onSizeChanged(int size) {
        // A positive size scrolls the list by that count; 0 or less shows the empty options state.
        if (size > 0) {
            view.scrollToOption(size);
        } else {
            view.showOptionsEmpty();
        }
    }

    @Override
    public void decrementQuantity() {
        // Example: at quantity 1, 1 - 1 < 1, so nothing changes; at 2, it drops to 1 and is shown.
        if (quantity - 1 < 1) return;
        final int quantity = --this.quantity;
        view.showQuantity(quantity);
    }

    @Override
    public void openHome() {
        view.openHome();
    }

    @Override
    public void onDiffResult(DiffUtil.DiffResult result) {
        // By the time the result arrives, cartItems already holds the new list given to the diff,
        // so the view gets the list that matches the result.
        view.submitOptions(cartItems, result);
    }

    @Override
    public void dismiss() {
        // Must run when the screen closes, or the cart manager and result handler keep calling
        // into this presenter.
        DisposableUtils.cancelAll(loadCall, addCall, updateCall);
        cartManager.removeSizeListener(this);
        resultHandler.clearListener();
    }

    @Override
    public void toggleOptionGroup(OrderItem orderItem) {
        List<MenuItem2> adapterItems;
        // A selected item is currently expanded. Collapsing removes its children and options from
        // a copy, and expanding inserts them directly after the row with view type 1 and the same
        // id. The selected flag is flipped only after the list has changed.
        if (orderItem.isSelected()) {
            // A copy is used so that the adapter's current list stays untouched until the diff
            // result is submitted.
            adapterItems = new ArrayList<>(cartItems);
            for (OptionItem option : orderItem.getChildren()) {
                adapterItems.remove(option);
            }
            for (OptionItem option : orderItem.getOptions()) {
                adapterItems.remove(option);
            }
        } else {
            adapterItems = new ArrayList<>();
            for (MenuItem2 subItem : cartItems) {
                adapterItems.add(subItem);
                // Matches the row by view type 1 and id rather than by the passed object, so the
                // rows are inserted after whichever group row in the list has that id.
                if (subItem.getViewType() == 1 && ((OrderItem) subItem).getId() == orderItem.getId()) {
                    adapterItems.addAll(orderItem.getChildren());
                    adapterItems.addAll(orderItem.getOptions());
                }
            }
        }
        for (MenuItem2 subItem : cartItems) {
            if (subItem instanceof OrderItem) {
                final OrderItem cartItem = (OrderItem) subItem;
                if (cartItem.getId() == orderItem.getId()) {
                    cartItem.setSelected(!orderItem.isSelected());
                }
            }
        }
        // Every OrderItem row is refreshed by its position in the list the adapter still shows;
        // the diff of that list against the updated one then inserts or removes the rows.
        for (MenuItem2 subItem : cartItems) {
            if (subItem instanceof OrderItem) {
                view.refreshItem(cartItems.indexOf(subItem));
            }
        }
        // The diff is posted before cartItems is replaced so that the callback compares the shown
        // rows with the new ones.
        postItemsUpdate(new BrameVioCallback(cartItems, adapterItems));
        cartItems = adapterItems;
    }

    @Override
    public void restoreState(Bundle extras) {
        // With no extras the screen keeps its blank state: nothing is loaded and only a warning is
        // logged.
        if (extras == null) {
            remoteLogger.logWarn("nulled_extras", new IllegalStateException("nulled_extras"));
            return;
        }

        view.showQuantity(quantity);
        this.itemId = extras.getLong(DeliveryMenuItemActivity.EXTRA_EVENT_ID);
        this.menuId = extras.getLong(DeliveryMenuItemActivity.EXTRA_VENDOR_ID);
        this.restaurantIdHint = extras.getLong(DeliveryMenuItemActivity.EXTRA_ACCOUNT_ID);
        this.orderId = extras.getLong(DeliveryMenuItemActivity.EXTRA_MENU_ITEM_ID);
        this.itemName = extras.getString(DeliveryMenuItemActivity.EXTRA_MENU_ITEM_NAME);
        this.cartItemId = extras.getLong(DeliveryMenuItemActivity.EXTRA_ITEM_ID);
        // Both id lists may be null when the extras lack them; they are read only in edit mode.
        this.groupIds = (ArrayList) extras.getSerializable(DeliveryMenuItemActivity.EXTRA_OPTIONS);
        this.optionIds = (ArrayList) extras.getSerializable(DeliveryMenuItemActivity.EXTRA_SIDE_OPTIONS);
        this.notes = extras.getString(DeliveryMenuItemActivity.EXTRA_SUBTRACTION);
        this.isEdit = extras.getBoolean(DeliveryMenuItemActivity.EXTRA_IS_UPDATE);
        view.showTitle(itemName);
        view.setEditMode(isEdit);
        // Edit mode changes the analytics screen name and the action icon; the same four ids fill
        // either screen format.
        if (!isEdit) {
            tracker.trackScreen(resources.getString(R.string.analytics_screen_evnerel, restaurantIdHint, itemId, menuId, orderId));
            view.showAddToCartIcon();
        } else {
            tracker.trackScreen(resources.getString(R.string.analytics_screen_evnerel_edit, restaurantIdHint, itemId, menuId, orderId));
            view.showSaveIcon();
        }
        loadItem();
    }

    @Override
    public void continueShopping() {
        view.finish();
    }

    @Override
    public void addToCart() {
        // Stops before any request when orderSelection reports a required group that is not
        // satisfied, and tells the user why.
        if (!orderSelection.isAllSelected()) {
            trackFailure("menu_item_group_item_not_satisfied", null);
            view.showDetails(resources.getString(R.string.unsatisfied_conditions_title), resources.getString(R.string.unsatisfied_conditions));
            return;
        }
        // The button stays disabled until a callback re-enables it, which blocks a second tap from
        // sending a duplicate request.
        view.disableAddToCart();
        view.showProgress();
        DisposableUtils.cancelIfActive(addCall);
        // These values are used only by the edit path; the add path reads the selection again once
        // the cart response arrives.
        final List<Long> groupIds = orderSelection.getSelectedIds();
        final List<Long> optionIds = orderSelection.getOtherIds();
        final String note = orderSelection.getNote();
        if (isEdit) {
            updateItemInCart(groupIds, optionIds, note);
        } else {
            cartApi.fetchCartItems(new Callback<BaseApiResponse<CartItemsResponse>>() {

                @Override
                public void onFailure(Call<BaseApiResponse<CartItemsResponse>> call, Throwable t) {
                    view.enableAddToCart();
                    view.hideProgress();
                    view.showError(errorResolver.toUserMessage(t));
                }

                @Override
                public void onResponse(Call<BaseApiResponse<CartItemsResponse>> call, Response<BaseApiResponse<CartItemsResponse>> response) {
                    final CartItemsResponse cartItemsResponse = response.body().getData();
                    // Items of another event are removed from the cart first; the last removal adds the new item
                    if (cartItemsResponse.getItems().size() > 0 &&
                            cartItemsResponse.getItems().get(0).getSelectEventId() != itemId) {
                        // Example with three foreign items: deletions go out for indices 0, 1 and
                        // 2, and only index 2 gets isLast = true, so only its successful response
                        // starts the add.
                        int i = 0;
                        for (CartItemResponse itemResponse : cartItemsResponse.getItems()) {
                            addCartItem(itemResponse.getId(), i == cartItemsResponse.getItems().size() - 1);
                            i++;
                        }
                    } else {
                        final List<Long> groupIds = orderSelection.getSelectedIds();
                        final List<Long> optionIds = orderSelection.getOtherIds();
                        final String note = orderSelection.getNote();
                        addItemsToCart(groupIds, optionIds, note);
                    }
                }
            });
        }
    }

    @Override
    public void setNote(CharSequence note) {
        orderSelection.setNote(note.toString());
    }

    @Override
    public void incrementQuantity() {
        final int quantity = ++this.quantity;
        view.showQuantity(quantity);
    }

    /**
     * Resets the cart manager's observable, then sends one add request per unit instead of a
     * single request with a count. Example: quantity 3 sends three identical requests with
     * positions 0, 1 and 2.
     */
    private void addItemsToCart(List<Long> groupIds, List<Long> optionIds, String note) {
        cartManager.resetObservable();
        for (int i = 0; i < this.quantity; i++) {
            final int position = i;
            // Only the last request's call is kept in addCall, so dismiss cancels just that one.
            addCall = cartApi.addItem(orderId, itemId, groupIds, optionIds, note, new Callback<Void>() {
                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // Every failure is logged, including cancelled calls; only failures that were
                    // not cancelled are shown to the user.
                    trackFailure("add_items_to_cart_failed", t);
                    if (!call.isCanceled()) {
                        view.enableAddToCart();
                        final String errorMessage = errorResolver.toUserMessage(t);
                        view.hideProgress();
                        view.showError(errorMessage);
                    }
                }

                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    view.enableAddToCart();
                    // quantity is read when the response arrives, not when the request was sent.
                    // Position 2 of 3 is the last, so only that response logs the e-commerce event
                    // and hides the progress indicator.
                    final boolean isLast = (position == quantity - 1);
                    if (isLast) {
                        ecommerceAnalytics.logAddGroupsToCart(orderSelection.getItems(), price, quantity);
                        view.hideProgress();
                    }
                    final String analyticsLabel = String.format("%s - %s", String.valueOf(orderId), itemName);
                    // The price is sent as a whole number through longValue, or 0 when the item
                    // has not loaded a price.
                    tracker.trackEvent("Menu", "Add to Cart", analyticsLabel, price != null ? price.longValue() : 0, tracker.buildMetricParams(menuId, itemId, restaurantId));
                    cartManager.clearCache();
                    // The dialog is shown for each response; the isLast flag lets the view tell
                    // the final one apart.
                    view.showAddedToCartDialog(itemMapper.buildSummary(cartItems), isLast);
                }
            });
        }
    }

    private void postItemsUpdate(DiffUtil.Callback diffCallback) {
        if (resultHandler != null) {
            // Drops any result from an earlier diff that has not been delivered yet, so an older
            // list cannot be submitted after a newer one.
            resultHandler.removeCallbacksAndMessages(null);
        }
        // The diff is computed on this thread, and its result comes back through resultHandler to
        // onDiffResult.
        final DiffThread diffThread = new DiffThread(diffCallback, resultHandler);
        diffThread.start();
    }

    private void addCartItem(long cartId, boolean isLast) {
        // Sends a delete for the given cart entry. Only the call marked isLast goes on to add the
        // new item, using the selection as it is when that response arrives.
        cartApi.deleteItem(cartId, new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A failure that was not cancelled re-enables the button and passes the error to
                // the base presenter's handler; the later deletions and the add do not run.
                if (!call.isCanceled()) {
                    view.enableAddToCart();
                    view.hideProgress();
                    handleError(t);
                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (isLast) {
                    final List<Long> groupIds = orderSelection.getSelectedIds();
                    final List<Long> optionIds = orderSelection.getOtherIds();
                    final String note = orderSelection.getNote();
                    addItemsToCart(groupIds, optionIds, note);
                }
            }
        });
    }

    private void fetchMenuItem(long itemId, long menuId, long orderId) {
        loadCall = cartApi.fetchMenuItem(itemId, menuId, orderId, new Callback<BaseApiResponse<MenuItemResponseWrapper>>() {
            @Override
            public void onFailure(Call<BaseApiResponse<MenuItemResponseWrapper>> call, Throwable t) {
                trackFailure("delivery_item_failed_to_load", t);
                // The progress indicator is hidden even for a cancelled call; the error, with its
                // second argument set to true, is shown only when the call was not cancelled.
                hideProgress();
                if (!call.isCanceled()) {
                    showErrorFor(t, true);
                }
            }

            @Override
            public void onResponse(Call<BaseApiResponse<MenuItemResponseWrapper>> call, Response<BaseApiResponse<MenuItemResponseWrapper>> response) {
                view.hideProgress();
                menuItemWrapper = response.body().getData();
                final PreviousCustomizations previousCustomizations = menuItemWrapper.getPreviousCustomizations();
                restaurantId = menuItemWrapper.getMenuTemplateId();
                // Only a new item logs the view event and starts from the previous note; edit mode
                // restores the note that came in the extras.
                if (!isEdit) {
                    final Map<Integer, String> params = tracker.buildMetricParams(menuId, itemId, restaurantId);
                    tracker.trackEvent("Menu", "View Menu Item", String.valueOf(menuId), null, params);
                    orderSelection.setNote(previousCustomizations.getInstructions());
                } else {
                    orderSelection.setNote(notes);
                }
                menuItem = menuItemWrapper.getMenuItem();
                responseValidator.isInvalid(menuItem);
                // The price is kept for the add-to-cart analytics and the e-commerce log.
                price = itemMapper.formatPrice(menuItem.getPriceCents());
                view.showToppings(itemMapper.toImageItems(menuItem.getImages()));
                // The list is ordered as product rows, then option rows, then the instruction rows
                // that carry the current note.
                final List<MenuItem2> menuItems = new ArrayList<>();
                final List<MenuItem2> productItems = itemMapper.toCartItems(menuItem);
                menuItems.addAll(productItems);
                if (!isEdit) {
                    menuItems.addAll(itemMapper.toCartOptions(menuItem.getOptionGroups(), previousCustomizations.getOptions(), previousCustomizations.getSideOptions(), Boolean.TRUE));
                } else {
                    menuItems.addAll(itemMapper.toCartOptions(menuItem.getOptionGroups(), groupIds, optionIds, Boolean.TRUE));
                }
                menuItems.addAll(itemMapper.toInstructionItems(menuItem, orderSelection.getNote()));
                // orderSelection gets the new rows before the diff is posted, so its selection
                // checks work on the same objects the view will show.
                orderSelection.attachItems(menuItems);
                // On the first load cartItems is still the empty initial list, so the diff inserts
                // every row.
                postItemsUpdate(new BrameVioCallback(cartItems, menuItems));
                cartItems = menuItems;
            }
        });
    }

    private void trackFailure(String reason, Throwable throwable) {
        // throwable may be null, as when addToCart logs an unsatisfied group; the reason goes in
        // as a separate tagged value.
        remoteLogger.logError("delivery_event_order_failure", throwable, new AnalyticsEvent("reason", reason));
    }

    private void updateItemInCart(List<Long> groupIds, List<Long> optionIds, String note) {
        cartManager.resetObservable();
        // The request carries cartItemId, which is also passed as the path argument, and itemId
        // along with the new selection and note.
        final UpdateItemRequest updateItemRequest = new UpdateItemRequest(cartItemId, itemId,
                note, groupIds, optionIds);
        updateCall = cartApi.updateItem(updateItemRequest, cartItemId, new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                trackFailure("update_items_in_cart_failed", t);
                if (!call.isCanceled()) {
                    view.enableAddToCart();
                    final String errorMessage = errorResolver.toUserMessage(t);
                    view.hideProgress();
                    view.showError(errorMessage);
                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                view.enableAddToCart();
                view.hideProgress();
                final Map<Integer, String> params = tracker.buildMetricParams(menuId, itemId, restaurantId);
                tracker.trackEvent("Checkout", "Edit Item", String.valueOf(cartItemId), null, params);
                // After a successful update the view is told the options are ready; unlike the add
                // path, no dialog is shown.
                view.onOptionsReady();
            }
        });
    }

    private void loadItem() {
        // The progress indicator shown here is hidden by the fetchMenuItem callbacks.
        view.showProgress();
        fetchMenuItem(itemId, menuId, orderId);
        // The cart refresh runs alongside the item load and does not wait for it.
        cartManager.refresh(false);
    }
}
