/*
 * Drives the delivery menu screen. It reads restaurant, menu and location ids plus a title from
 * the arguments, fetches the menu, maps it into list items for the view, and mirrors the cart
 * manager's summary. readArguments must run before onStart, which requests the menu with those
 * ids. onResume opens the cart subscription, onPause cancels the menu call and onStop closes the
 * subscription. menuItems is shared by the menu callback and onItemClick, and cart by the cart
 * observer and onViewCartClicked.
 */
package app.delivery.menu;

import android.os.Bundle;

import app.api.service.MenuApiClient;
import app.cart.CartManager;
import app.logging.RemoteLogger;
import app.password.validation.DisposableUtils;
import app.password.validation.DisposableUtils2;

import kotlin.Pair;

import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.CartItemsResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.PricingResponse;
import com.qualafen.pelteria.data.api.model.rest.response.menu.MenusResponse;
import com.qualafen.pelteria.ui.menu.delivery.DeliveryMenuFragment;

import app.common.pair.AnalyticsEvent;

import mapper.MenuMapper;

import listitems.ListItem;
import listitems.ListItemModel;

import tortatec.ui.UiCartSummary;

import resources.di.CartSummaryModel;

import tracking2.AnalyticsTracker;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeliveryMenuPresenterImpl implements DeliveryMenuPresenter {

    private final DeliveryMenuView view;
    private final app.menu.delivery.DeliveryMenuView interactor;
    private final MenuApiClient menuApi;
    private final MenuMapper menuMapper;
    private final AnalyticsTracker analytics;

    private final CartSummaryModel cartMapper;
    private final CartManager cartManager;
    private final RemoteLogger eventLogger;
    private Call<BaseApiResponse<MenusResponse>> menuCall;
    /**
     * Starts empty, so any position passed to onItemClick before the first successful load throws
     * IndexOutOfBoundsException.
     */
    private List<ListItem> menuItems = new ArrayList<>();

    /**
     * Latest mapped summary, which stays null until the cart observer succeeds with a non-null
     * mapping.
     */
    private UiCartSummary cart;
    private Disposable cartSubscription;

    private long menuId;
    private long restaurantId;
    private long locationId;
    private String title;

    public DeliveryMenuPresenterImpl(DeliveryMenuView view,
                              app.menu.delivery.DeliveryMenuView interactor, MenuApiClient menuApi, MenuMapper menuMapper,
                              AnalyticsTracker analytics, CartSummaryModel cartMapper, CartManager cartManager,
                              RemoteLogger eventLogger) {
        this.view = view;
        this.interactor = interactor;
        this.menuApi = menuApi;
        this.menuMapper = menuMapper;
        this.analytics = analytics;
        this.cartMapper = cartMapper;
        this.cartManager = cartManager;
        this.eventLogger = eventLogger;
    }


    private void hideProgress() {
        interactor.hideProgress();
    }

    private void loadMenu() {
        // Cancels an earlier request that is still active before menuCall is overwritten, leaving
        // only the newest call for onPause to cancel.
        DisposableUtils.cancelIfActive(menuCall);

        interactor.showProgress();


        menuCall = menuApi.fetchMenus(
                restaurantId,
                menuId,
                new Callback<BaseApiResponse<MenusResponse>>() {
                    @Override public void onFailure(Call<BaseApiResponse<MenusResponse>> call,
                                                    Throwable t) {
                        // Transport failures are logged remotely with a reason tag, then shown to
                        // the user, and progress is hidden.
                        eventLogger.logError(
                                "delivery_event_order_failure",
                                t,
                                new AnalyticsEvent("reason", "vendor_menu_failed_to_load")
                        );

                        interactor.showError(t);
                        hideProgress();
                    }

                    @Override
                    public void onResponse(Call<BaseApiResponse<MenusResponse>> call,
                                           Response<BaseApiResponse<MenusResponse>> response) {



                        // HTTP errors arrive here, not in onFailure. A non-2xx status or an empty
                        // body is shown with its code, e.g. a 404 reads "Menu request failed with
                        // HTTP 404". This path is not logged remotely.
                        if (!response.isSuccessful() || response.body() == null) {
                            interactor.showError(new IllegalStateException(
                                    "Menu request failed with HTTP " + response.code()));
                            hideProgress();
                            return;
                        }
                        // Replaces the whole list, so view positions index the newest mapped
                        // items.
                        menuItems = menuMapper.map(response.body().getData());

                        view.showMenuItems(menuItems);
                        hideProgress();
                    }
                }
        );
    }

    @Override
    public void readArguments(Bundle bundle) {
        // Missing keys read as 0 for the ids and null for the title, which onStart passes to
        // setTitle.
        restaurantId = bundle.getLong(DeliveryMenuFragment.EXTRA_EVENT_ID);
        menuId = bundle.getLong(DeliveryMenuFragment.EXTRA_VENDOR_ID);
        locationId = bundle.getLong(DeliveryMenuFragment.EXTRA_ACCOUNT_ID);
        title = bundle.getString(DeliveryMenuFragment.EXTRA_VENDOR_NAME);
    }

    @Override
    public void onViewCartClicked() {

        interactor.openCart();
        // With no cart received yet, the event reports quantity 0 and a total of 0 cents.
        int quantity = 0;
        if (cart != null) {
            quantity = cart.getQuantity();
        }

        Integer totalPriceCents = 0;
        if (cart != null) {
            totalPriceCents = cart.getTotalPriceCents();
        }

        // Quantity is passed as a string and the total as a long, e.g. 3 items totalling 1250
        // cents give "3" and 1250L.
        analytics.broadcastEvent("Menu",
                "ViewDeliveryCart",
                String.valueOf(quantity),
                totalPriceCents.longValue());
    }



    private void subscribeCart() {
        // Releases any previous subscription before the reference is replaced, so repeated
        // onResume calls don't stack observers.
        DisposableUtils2.closeQuietly(cartSubscription);

        // Results arrive on the Android main thread, so the observer may touch the view. A Single
        // delivers one success or one error.
        cartSubscription = cartManager.getCartObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Pair<CartItemsResponse, PricingResponse>>() {

                    @Override
                    public void onSuccess(Pair<CartItemsResponse, PricingResponse> result) {
                        // A null mapping hides the cart and also clears cart, so a later
                        // onViewCartClicked reports zero items.
                        cart = cartMapper.map(result.getFirst(), result.getSecond(), false);

                        if (cart != null) {
                            view.showCart(cart);
                        } else {
                            view.hideCart();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure cart keeps its previous value, so onViewCartClicked can still
                        // report the last good summary.
                        view.hideCart();
                        cartManager.resetObservable();

                        eventLogger.logError("rx_java_error", throwable,
                                new AnalyticsEvent("observable_name", "cart_info_once"),
                                new AnalyticsEvent("scene_name", "delivery_menu"));
                    }
                });
    }



    @Override
    public void onResume() {
        subscribeCart();
    }

    @Override
    public void onPause() {
        // Only the menu request is cancelled here; the cart subscription stays open until onStop.
        DisposableUtils.cancelIfActive(menuCall);
    }



    @Override
    public void onItemClick(int position) {
        // Only ListItemModel rows open details, and other row kinds are ignored.
        if (menuItems.get(position) instanceof ListItemModel) {
            ListItemModel item = (ListItemModel) menuItems.get(position);
            interactor.showMenuDetails(item.getId(),
                    item.getTitle(),
                    restaurantId,
                    menuId,
                    locationId);
        }
    }

    @Override
    public void onStart() {
        // Each start issues a new menu request using the ids stored by readArguments.
        loadMenu();
        view.setTitle(title);
    }

    @Override
    public void onStop() {
        DisposableUtils2.closeQuietly(cartSubscription);
    }
}
