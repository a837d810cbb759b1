/*
 * Contract for starting card entry or Google Pay through Braintree and turning the activity result
 * into a payment nonce string.
 */
package app.payment.dropin;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.models.GooglePaymentRequest;

public interface DropInGateway {
    BraintreeFragment createBraintreeFragment(AppCompatActivity activity);
    Boolean isDropInAvailable();
    Intent createDropInIntent(Context context);
    GooglePaymentRequest createPaymentRequest(String amount, String currency);
    /**
     * Declared to throw a general Exception, so callers must catch any failure reported by the
     * result.
     */
    String handleDropInResult(int resultCode, Intent data) throws Exception;
}
