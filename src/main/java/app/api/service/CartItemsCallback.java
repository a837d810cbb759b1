/*
 * Bridges the enqueued cart-items Call into a Single. A failure becomes onError and a response
 * becomes onSuccess with the body's data, both only while the emitter is not disposed.
 */
package app.api.service;

import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.CartItemsResponse;

import io.reactivex.SingleEmitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CartItemsCallback implements Callback<BaseApiResponse<CartItemsResponse>> {

  final CartApiClient cartApiClient;
  final SingleEmitter<CartItemsResponse> emitter;

  CartItemsCallback(CartApiClient cartApiClient, SingleEmitter<CartItemsResponse> emitter) {
    this.cartApiClient = cartApiClient;
    this.emitter = emitter;
  }

  @Override
  public void onFailure(Call<BaseApiResponse<CartItemsResponse>> call, Throwable throwable) {
    if (!emitter.isDisposed()) {
      emitter.onError(throwable);
    }
  }

  @Override
  public void onResponse(Call<BaseApiResponse<CartItemsResponse>> call, Response<BaseApiResponse<CartItemsResponse>> response) {
    // Only the data inside the BaseApiResponse envelope is emitted, so subscribers never see the
    // envelope itself.
    if (!emitter.isDisposed()) {
      emitter.onSuccess(response.body().getData());
    }
  }
}
