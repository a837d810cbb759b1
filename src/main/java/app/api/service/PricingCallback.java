/*
 * Adapts the enqueued pricing Call to a Single of the pricing alone by unwrapping two levels:
 * first the BaseApiResponse envelope, then the PricingResponseWrapper. Errors and results are
 * emitted only while the emitter is not disposed.
 */
package app.api.service;

import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.PricingResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.PricingResponseWrapper;

import io.reactivex.SingleEmitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PricingCallback implements Callback<BaseApiResponse<PricingResponseWrapper>> {

  final CartApiClient cartApiClient;
  final SingleEmitter<PricingResponse> emitter;

  PricingCallback(CartApiClient cartApiClient, SingleEmitter<PricingResponse> emitter) {
    this.cartApiClient = cartApiClient;
    this.emitter = emitter;
  }

  @Override
  public void onFailure(Call<BaseApiResponse<PricingResponseWrapper>> call, Throwable throwable) {
    if (!emitter.isDisposed()) {
      emitter.onError(throwable);
    }
  }

  @Override
  public void onResponse(Call<BaseApiResponse<PricingResponseWrapper>> call, Response<BaseApiResponse<PricingResponseWrapper>> response) {
    // Because disposal is checked first, the body is not read at all when the response arrives
    // after the subscriber has gone.
    if (!emitter.isDisposed()) {
      PricingResponseWrapper data = response.body().getData();
      emitter.onSuccess(data.getPricing());
    }
  }

}
