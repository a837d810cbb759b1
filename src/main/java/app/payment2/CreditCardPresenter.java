/*
 * Sends a card token to the card API and reports the outcome to registered callbacks. addPayment
 * first cancels through DisposableUtils any earlier call it stored, then starts a new one. On an
 * HTTP success it logs, sends an analytics event and calls onSuccess on each callback. Network
 * errors and non-2xx responses are logged and passed to onError.
 */
package app.payment2;

import app.common.pair.AnalyticsEvent;
import app.api.service.CardApiService;
import app.logging.RemoteLogger;
import app.password.validation.DisposableUtils;
import retrofit2.Call;
import retrofit2.Response;
import tracking2.AnalyticsTracker;

import java.util.HashSet;
import java.util.Set;

@Deprecated
public class CreditCardPresenter implements PaymentContract {

    private final Set<Listener> listeners = new HashSet<>();
    /**
     * A HashSet, so adding the same callback twice registers it once, and callbacks run in no
     * defined order.
     */
    private final Set<PaymentContract.Callback> callbacks = new HashSet<>();
    private final Set<Object> subscriptions = new HashSet<>();
    private final Set<Object> disposables = new HashSet<>();
    private final CardApiService api;
    private final RemoteLogger logger;
    private final AnalyticsTracker tracker;
    /**
     * Holds only the latest request, which the next addPayment passes to
     * DisposableUtils.cancelIfActive before replacing it.
     */
    private Call<Void> pendingCall;

    public CreditCardPresenter(CardApiService api, RemoteLogger logger, AnalyticsTracker tracker) {
        this.api = api;
        this.logger = logger;
        this.tracker = tracker;
    }

    private void notifySuccess() {
        for (PaymentContract.Callback callback : callbacks) {
            // HashSet accepts null, so addCallback(null) stores an entry that this check skips.
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    private void notifyFailure(Throwable error) {
        for (PaymentContract.Callback callback : callbacks) {
            if (callback != null) {
                callback.onError(error);
            }
        }
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addCallback(PaymentContract.Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void addPayment(String token) {
        DisposableUtils.cancelIfActive(pendingCall);
        pendingCall = api.addCreditCard(token, new retrofit2.Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
                logger.logInfoMessage("add_payment_fail", new AnalyticsEvent("reason", throwable.getMessage()));
                // A call cancelled by a later addPayment is still logged but notifies no callback,
                // so callers hear only about the newest request.
                if (!call.isCanceled()) {
                    notifyFailure(throwable);
                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    // Non-2xx responses become an Exception whose message is "HTTP " plus the
                    // status code, for example "HTTP 422". That message is logged as the reason
                    // and passed to onError.
                    Throwable error = new Exception("HTTP " + response.code());
                    logger.logInfoMessage("add_payment_fail", new AnalyticsEvent("reason", error.getMessage()));
                    notifyFailure(error);
                    return;
                }
                logger.logInfoMessage("add_payment_success");
                tracker.broadcastEventWithLabel("Credit Card", "Add Credit Card", null);
                notifySuccess();
            }
        });
    }

    @Override
    public void removeCallback(PaymentContract.Callback callback) {
        callbacks.remove(callback);
    }

}
