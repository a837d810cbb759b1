package app.payment.dropin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.exceptions.InvalidArgumentException;

import analytics.AnalyticsEvent;
import app.password.validation.StringUtils;
import braintree.BraintreeFragment;
import payment.PaymentMethodNonce;
import payment.TokenizeRequest;
import session.SessionManager;
import app.logging.RemoteLogger;
import wallet.VaultRequestBuilder;

/**
 * Drop-in payment gateway built around the session token from SessionManager. Every method reads
 * the token again on each call, so a token change takes effect on the next call.
 */
public class BraintreeDropInManager implements DropInGateway {

    private final SessionManager sessionManager;
    private final RemoteLogger remoteLogger;

    public BraintreeDropInManager(SessionManager sessionManager, RemoteLogger remoteLogger) {
        this.sessionManager = sessionManager;
        this.remoteLogger = remoteLogger;
    }

    /**
     * Returns null when there is no session token or the fragment rejects it, so callers must
     * handle a missing fragment.
     */
    @Override
    public BraintreeFragment createBraintreeFragment(AppCompatActivity activity) {
        if (StringUtils.isEmpty(sessionManager.getSessionToken())) {
            return null;
        }
        // An InvalidArgumentException from newInstance is swallowed and ends the same way as an
        // empty token: a null return.
        try {
            return BraintreeFragment.newInstance(activity, sessionManager.getSessionToken());
        } catch (InvalidArgumentException e) {
            return null;
        }
    }

    @Override
    public Boolean isDropInAvailable() {
        return new DropInRequest().y(sessionManager.getSessionToken()).n();
    }

    /**
     * Returns null when there is no session token. Otherwise returns an Intent that launches
     * drop-in with the options chained below.
     */
    @Override
    public Intent createDropInIntent(Context context) {
        if (StringUtils.isEmpty(sessionManager.getSessionToken())) {
            return null;
        }
        return new DropInRequest().y(sessionManager.getSessionToken())
                .b().c().d().a(false).z(false).j(context);
    }

    @Override
    public TokenizeRequest createPaymentRequest(String amount, String currency) {
        return new TokenizeRequest()
                .setVaultRequest(VaultRequestBuilder.newBuilder()
                        .setAmount(amount)
                        .setStatus(3)
                        .setCurrency(currency)
                        .build())
                .setEnabled(true);
    }

    /**
     * Turns the drop-in activity result into a nonce string. RESULT_OK returns the nonce,
     * RESULT_CANCELED returns null, and any other code throws. Every throwing path first logs
     * "add_payment_fail" with a reason.
     */
    @Override
    public String handleDropInResult(int resultCode, Intent data) throws Exception {
        if (resultCode == Activity.RESULT_OK) {
            DropInResult response = (DropInResult)
                    data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
            // A missing result parcel on RESULT_OK counts as a failure, not as a cancellation.
            if (response == null) {
                remoteLogger.logErrorMessage("add_payment_fail",
                        new AnalyticsEvent("reason", "DropInResult object null"));
                throw new Exception();
            }
            PaymentMethodNonce nonce = response.b();
            // A null nonce and an empty nonce string both fail, so a returned nonce is never
            // empty.
            if (nonce == null || StringUtils.isEmpty(nonce.getNonce())) {
                remoteLogger.logErrorMessage("add_payment_fail",
                        new AnalyticsEvent("reason", "Nonce result null"));
                throw new Exception();
            }
            return nonce.getNonce();
        } else if (resultCode != Activity.RESULT_CANCELED) {
            Exception exception = (Exception) data
                    .getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
            remoteLogger.logErrorMessage("add_payment_fail",
                new AnalyticsEvent("reason", exception.getMessage()));
            throw exception;
        } else {
            remoteLogger.logInfoMessage("add_payment_cancelled");
        }
        return null;
    }
}
