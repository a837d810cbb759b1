/*
 * Issues the cart, checkout, menu-item and delivery-event requests over MainApi. Most methods
 * create a Retrofit Call, enqueue it with the caller's callback and return it so the caller can
 * cancel it; a Call cannot be enqueued twice. Two methods instead wrap fetchCartItems and
 * fetchPricing in RxJava Singles. They hand the emitter to CartItemsCallback or PricingCallback,
 * which unwrap the response body and emit it.
 */
package app.api.service;

import com.qualafen.pelteria.data.api.model.rest.request.AddItemRequest;
import com.qualafen.pelteria.data.api.model.rest.request.CheckoutRequest;
import com.qualafen.pelteria.data.api.model.rest.request.UpdateItemRequest;
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.CartItemsResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.MenuItemResponseWrapper;
import com.qualafen.pelteria.data.api.model.rest.response.cart.PricingResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.PricingResponseWrapper;
import com.qualafen.pelteria.data.api.model.rest.response.orders.DeliveryOrdersResponse;
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryEventResponseWrapper;

import java.util.List;

import api.MainApi;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;

public class CartApiClient {

  private final MainApi api;

  public CartApiClient(MainApi api) {
    this.api = api;
  }

  /**
   * Add an item to the cart
   * @param itemId The item to add
   * @param eventId Delivery event for the item
   */
  public Call<Void> addItem(long itemId, long eventId, List<Long> selectedOptionIds, List<Long> removedOptionIds, String notes,
      Callback<Void> callback
  ) {
    // Ids of zero or below are rejected before any request is built, so for itemId 0 the method
    // throws IllegalStateException and the callback never runs. The option lists and notes are
    // passed on without checks.
    if (itemId <= 0) {
      throw new IllegalStateException("itemId must be set");
    }

    if (eventId <= 0) {
      throw new IllegalStateException("eventId must be set");
    }

    AddItemRequest request = new AddItemRequest(itemId, eventId, selectedOptionIds, removedOptionIds, notes);
    Call<Void> call = api.addCartItem(request);
    call.enqueue(callback);
    return call;
  }

  /**
   * Fetch the cart items as a Single, subscribed on the io scheduler
   */
  public Single<CartItemsResponse> observeCartItems() {
    // Single.create runs this lambda once per subscriber, so each subscription sends a fresh cart
    // request. subscribeOn moves only the enqueue onto the io scheduler; emission happens on
    // whatever thread Retrofit uses for the callback.
    return Single.<CartItemsResponse>create(emitter -> {
      fetchCartItems(new CartItemsCallback(this, emitter));
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Fetch the cart pricing as a Single, subscribed on the io scheduler
   */
  public Single<PricingResponse> observePricing() {
    // Follows the same pattern as observeCartItems, except that PricingCallback emits the pricing
    // taken out of the wrapper rather than the wrapper itself.
    return Single.<PricingResponse>create(emitter -> {
      fetchPricing(new PricingCallback(this, emitter));
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Perform checkout on the user's cart
   */
  public Call<BaseApiResponse<DeliveryOrdersResponse>> checkout(CheckoutRequest request, Callback<BaseApiResponse<DeliveryOrdersResponse>> callback) {
    Call<BaseApiResponse<DeliveryOrdersResponse>> call = api.createOrder(request);
    call.enqueue(callback);
    return call;
  }

  /**
   * Remove an item from the shopping cart
   */
  public Call<Void> deleteItem(long cartItemId, Callback<Void> callback) {
    Call<Void> call = api.deleteCartItem(cartItemId);
    call.enqueue(callback);
    return call;
  }

  /**
   * Fetch items in the shopping cart
   */
  public Call<BaseApiResponse<CartItemsResponse>> fetchCartItems(Callback<BaseApiResponse<CartItemsResponse>> callback) {
    Call<BaseApiResponse<CartItemsResponse>> call = api.getCartItems();
    call.enqueue(callback);
    return call;
  }

  /**
   * Get pricing information for the cart
   */
  public Call<BaseApiResponse<PricingResponseWrapper>> fetchPricing(Callback<BaseApiResponse<PricingResponseWrapper>> callback) {
    Call<BaseApiResponse<PricingResponseWrapper>> call = api.getPricing();
    call.enqueue(callback);
    return call;
  }

  /**
   * Get data from a delivery event
   */
  public Call<BaseApiResponse<DeliveryEventResponseWrapper>> fetchDeliveryEvent(long eventId, Callback<BaseApiResponse<DeliveryEventResponseWrapper>> callback) {
    Call<BaseApiResponse<DeliveryEventResponseWrapper>> call = api.getDeliveryEvent(eventId);
    call.enqueue(callback);
    return call;
  }

  /**
   * Fetch menu item details
   */
  public Call<BaseApiResponse<MenuItemResponseWrapper>> fetchMenuItem(long menuId, long menuItemId, long eventId,
      Callback<BaseApiResponse<MenuItemResponseWrapper>> callback
  ) {
    // The three ids are forwarded in the order menu, menu item, event. All three are long, so
    // swapping them would still compile.
    Call<BaseApiResponse<MenuItemResponseWrapper>> call = api.getMenuItem(menuId, menuItemId, eventId);
    call.enqueue(callback);
    return call;
  }

  /**
   * The parameters come in the order request then cartItemId, but MainApi takes the id first, so
   * the arguments are swapped here.
   */
  public Call<Void> updateItem(UpdateItemRequest request, long cartItemId, Callback<Void> callback) {
    Call<Void> call = api.updateCartItem(cartItemId, request);
    call.enqueue(callback);
    return call;
  }
}
