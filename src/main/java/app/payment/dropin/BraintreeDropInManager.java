/*
 * Wraps the Braintree Drop-in and Google Pay calls behind DropInGateway. Every request uses the
 * SessionManager's session token as the tokenization key. Callers create a fragment or a Drop-in
 * intent, launch it, and pass the activity result to handleDropInResult. That method returns a
 * nonce string, or null on cancel, or throws after logging the failure through RemoteLogger.
 */
package app.payment.dropin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.exceptions.InvalidArgumentException;

import app.common.pair.AnalyticsEvent;
import app.password.validation.StringUtils;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.braintreepayments.api.models.GooglePaymentRequest;
import session.SessionManager;
import app.logging.RemoteLogger;
import com.google.android.gms.wallet.TransactionInfo;

public class BraintreeDropInManager implements DropInGateway {

    private final SessionManager sessionManager;
    private final RemoteLogger remoteLogger;

    public BraintreeDropInManager(SessionManager sessionManager, RemoteLogger remoteLogger) {
        this.sessionManager = sessionManager;
        this.remoteLogger = remoteLogger;
    }

    @Override
    public BraintreeFragment createBraintreeFragment(AppCompatActivity activity) {
        // Without a session token no fragment is built. An InvalidArgumentException from Braintree
        // also yields null, so callers get the same result for a missing token and a rejected one.
        if (StringUtils.isEmpty(sessionManager.getSessionToken())) {
            return null;
        }
        try {
            return BraintreeFragment.newInstance(activity, sessionManager.getSessionToken());
        } catch (InvalidArgumentException e) {
            return null;
        }
    }

    @Override
    public Boolean isDropInAvailable() {
        // Builds a throwaway DropInRequest keyed with the session token and reports its Google
        // Payment setting.
        return new DropInRequest().tokenizationKey(sessionManager.getSessionToken()).isGooglePaymentEnabled();
    }

    @Override
    public Intent createDropInIntent(Context context) {
        if (StringUtils.isEmpty(sessionManager.getSessionToken())) {
            return null;
        }
        // The Drop-in screen is limited to cards: PayPal, Venmo and Google Payment are turned off,
        // and the entered card is not vaulted.
        return new DropInRequest().tokenizationKey(sessionManager.getSessionToken())
                .disablePayPal().disableVenmo().disableGooglePayment().vaultManager(false).vaultCard(false).getIntent(context);
    }

    @Override
    public GooglePaymentRequest createPaymentRequest(String amount, String currency) {
        // The amount string and currency code go into TransactionInfo unchanged, and PayPal is
        // enabled on the returned request.
        return new GooglePaymentRequest()
                .transactionInfo(TransactionInfo.newBuilder()
                        .setTotalPrice(amount)
                        .setTotalPriceStatus(3)
                        .setCurrencyCode(currency)
                        .build())
                .paypalEnabled(true);
    }

    @Override
    public String handleDropInResult(int resultCode, Intent data) throws Exception {
        // There are three outcomes. OK yields the nonce string, CANCELED logs an info message and
        // returns null, and any other code logs and rethrows the Drop-in error.
        if (resultCode == Activity.RESULT_OK) {
            DropInResult response = (DropInResult)
                    data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
            // A missing result or an empty nonce is logged under add_payment_fail with a reason,
            // then surfaces as a bare Exception with no message.
            if (response == null) {
                remoteLogger.logErrorMessage("add_payment_fail",
                        new AnalyticsEvent("reason", "DropInResult object null"));
                throw new Exception();
            }
            PaymentMethodNonce nonce = response.getPaymentMethodNonce();
            if (nonce == null || StringUtils.isEmpty(nonce.getNonce())) {
                remoteLogger.logErrorMessage("add_payment_fail",
                        new AnalyticsEvent("reason", "Nonce result null"));
                throw new Exception();
            }
            return nonce.getNonce();
        } else if (resultCode != Activity.RESULT_CANCELED) {
            // Any code other than OK or CANCELED counts as failure. The error extra is rethrown
            // unchanged after its message is logged.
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
