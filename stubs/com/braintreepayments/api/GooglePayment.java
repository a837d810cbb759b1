// Stand-in for Braintree's Google Pay entry point (com.braintreepayments.api.GooglePayment of
// google-payment 3.3.1): the served one hands the request to Google Pay (play-services-wallet, served
// by no registry, and Google Play services, absent here). This one is the Google Pay sheet: it shows
// the amount and the card it would pay with, and only when the user confirms answers the fragment's
// listeners with a card nonce; cancelling answers with a cancel. Nothing is charged. Only the member
// the app calls (requestPayment); own code written from its callers.
package com.braintreepayments.api;

import android.app.AlertDialog;

import com.braintreepayments.api.models.BraintreeRequestCodes;
import com.braintreepayments.api.models.CardNonce;
import com.braintreepayments.api.models.GooglePaymentRequest;
import com.google.android.gms.wallet.TransactionInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GooglePayment {
    /** The card the Google account holds in this stand-in. */
    static final String CARD_TYPE = "Visa";
    static final String LAST_FOUR = "4242";

    public static void requestPayment(final BraintreeFragment fragment, GooglePaymentRequest request) {
        TransactionInfo info = request == null ? null : request.getTransactionInfo();
        if (info == null) {
            fragment.postCallback(new IllegalArgumentException("Cannot pass null TransactionInfo to requestPayment"));
            return;
        }
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle("Google Pay")
                .setMessage("Pay " + info.getCurrencyCode() + " " + info.getTotalPrice() + " with " + CARD_TYPE + " •••• " + LAST_FOUR)
                .setPositiveButton("Continue", (dialog, which) -> {
                    try {
                        fragment.postCallback(CardNonce.fromJson(cardJson()));
                    } catch (JSONException e) {
                        fragment.postCallback(e);
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> fragment.postCancelCallback(BraintreeRequestCodes.GOOGLE_PAYMENT))
                .setOnCancelListener(dialog -> fragment.postCancelCallback(BraintreeRequestCodes.GOOGLE_PAYMENT))
                .show();
    }

    /** A single-use card nonce as the gateway describes one; the nonce ends with the card's type and last four, which the gateway knows. */
    private static String cardJson() throws JSONException {
        JSONObject details = new JSONObject()
                .put("cardType", CARD_TYPE)
                .put("lastTwo", LAST_FOUR.substring(2))
                .put("lastFour", LAST_FOUR);
        JSONObject card = new JSONObject()
                .put("nonce", UUID.randomUUID() + "-" + CARD_TYPE + "-" + LAST_FOUR)
                .put("description", "ending in " + LAST_FOUR.substring(2))
                .put("type", "CreditCard")
                .put("details", details);
        return new JSONObject().put("creditCards", new JSONArray().put(card)).toString();
    }
}
