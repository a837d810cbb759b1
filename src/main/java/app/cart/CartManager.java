/*
 * Keeps the cart's item count and item list in step with the server and pushes changes to
 * registered listeners. refresh either starts a fetch through CartApiClient or reports the size
 * already held in ResponseCache. On a response it stores the item count in the cache, then
 * notifies size listeners before cart listeners. getCartSize, clearCache and resetCartSize all
 * read or write that one cached count and then tell size listeners. getCartObservable separately
 * pairs the items and pricing streams into one cached Single, which is reused until
 * resetObservable drops it.
 */
package app.cart;

import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.CartItemsResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.PricingResponse;

import java.util.HashSet;
import java.util.Set;

import app.api.service.CartApiClient;
import app.cache.ResponseCache;
import app.password.validation.CollectionUtils;
import app.password.validation.DisposableUtils;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

import io.reactivex.rxjava3.core.Single;

import kotlin.Pair;

public class CartManager {
    /**
     * Built on the first getCartObservable call and reused until resetObservable sets it to null;
     * because of cache(), later subscribers get the same pair without new requests.
     */
    private Single<Pair<CartItemsResponse, PricingResponse>> cachedCartObservable;
    private final CartApiClient cartApi;
    private final ResponseCache cache;
    /**
     * Sets, so adding the same listener twice registers it once; a HashSet also accepts null,
     * which is why the notify loops skip null entries.
     */
    private final Set<SizeListener> sizeListeners = new HashSet<>();
    private final Set<CartListener> cartListeners = new HashSet<>();
    /**
     * The fetch started by the last refresh, kept so the next refresh can cancel it; null before
     * the first fetch.
     */
    private Call<BaseApiResponse<CartItemsResponse>> currentCall = null;

    public CartManager(final CartApiClient cartApi, final ResponseCache cache) {
        this.cartApi = cartApi;
        this.cache = cache;
    }

    private void notifyErrors(Throwable error) {
        for (CartListener pp : cartListeners) {
            if (pp != null) pp.onCartError(error);
        }
    }

    private void notifySizeChanged(int size) {
        for (SizeListener sl : sizeListeners) {
            if (sl != null) sl.onSizeChanged(size);
        }
    }

    private void notifyItemsLoaded(CartItemsResponse items) {
        for (CartListener pp : cartListeners) {
            if (pp != null) pp.onItemsLoaded(items);
        }
    }

    public void addSizeListener(SizeListener sizeListener) {
        sizeListeners.add(sizeListener);
    }

    public void addListener(CartListener listener) {
        cartListeners.add(listener);
    }

    /**
     * Single.zip waits for one value from each source and pairs items with pricing, and an error
     * from either source fails the whole Single.
     */
    public Single<Pair<CartItemsResponse, PricingResponse>> getCartObservable() {
        if (cachedCartObservable == null) {
            cachedCartObservable = Single.zip(
                    Single.fromPublisher(cartApi.observeCartItems().toFlowable()),
                    Single.fromPublisher(cartApi.observePricing().toFlowable()),
                    Pair::new)
                    .cache();
        }
        return cachedCartObservable;
    }

    public int getCartSize() {
        return cache.getCartSize();
    }

    /**
     * A call cancelled here reaches onFailure with isCanceled() true, which that callback ignores,
     * so listeners hear only about the newest fetch.
     */
    public void refresh(boolean force) {
        // Any request still in flight is dropped before deciding what to do.
        DisposableUtils.cancelIfActive(currentCall);
        // A request is made when force is true or isCacheValid reports true for the cart-size
        // entry; otherwise the stored size is sent to size listeners and nothing is requested.
        if (force || cache.isCacheValid("CART_SIZE_CACHE_NAME")) {

            currentCall = cartApi.fetchCartItems(new Callback<BaseApiResponse<CartItemsResponse>>() {
                @Override
                public void onFailure(Call<BaseApiResponse<CartItemsResponse>> call, Throwable t) {
                    if (!call.isCanceled())
                        notifyErrors(t);
                }

                @Override
                public void onResponse(Call<BaseApiResponse<CartItemsResponse>> call, Response<BaseApiResponse<CartItemsResponse>> responseWrapper) {
                    CartItemsResponse cartItems = responseWrapper.body().getData();
                    int size = CollectionUtils.size(cartItems.getItems());
                    // The count is saved before any listener runs, so a listener that calls
                    // getCartSize already sees the new value.
                    cache.setCartSize(size);
                    notifySizeChanged(size);
                    notifyItemsLoaded(cartItems);
                }
            });
        } else {
            notifySizeChanged(getCartSize());
        }
    }

    public void clearCache() {
        // Changes the stored count through incrementCartSize and broadcasts whatever value the
        // cache then holds; no request is made.
        cache.incrementCartSize();
        notifySizeChanged(getCartSize());
    }

    public void resetObservable() {
        this.cachedCartObservable = null;
    }

    public void removeSizeListener(SizeListener sizeListener) {
        sizeListeners.remove(sizeListener);
    }

    public void removeListener(CartListener listener) {
        cartListeners.remove(listener);
    }

    public void resetCartSize() {
        // The value broadcast is read back from the cache rather than the literal 0.
        cache.setCartSize(0);
        notifySizeChanged(getCartSize());
    }

    public interface SizeListener {
        void onSizeChanged(int size);
    }

    public interface CartListener {
        void onItemsLoaded(CartItemsResponse cartItems);

        void onCartError(Throwable t);
    }
}
