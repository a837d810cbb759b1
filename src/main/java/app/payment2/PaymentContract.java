/*
 * Contract for adding a payment card by token and for registering callbacks that receive success
 * or the failure Throwable.
 */
package app.payment2;

@Deprecated
public interface PaymentContract {

    interface Callback {
        void onSuccess();

        void onError(Throwable error);
    }

    interface Listener {

    }

    void removeListener(Listener listener);

    void addCallback(Callback callback);

    void addListener(Listener listener);

    void addPayment(String token);

    void removeCallback(Callback callback);
}
