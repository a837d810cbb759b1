/*
 * HTTP client for PayPal calls, built on Braintree's HttpClient. Its constructor sets a PayPal SDK
 * user agent, a long connect timeout and a TLS socket factory built from
 * TrustedCertificates.load().
 */
package paypal.endpoint;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import com.braintreepayments.api.internal.HttpClient;
import com.braintreepayments.api.internal.TLSSocketFactory;

public class PayPalHttpClient extends HttpClient<PayPalHttpClient> {
    public PayPalHttpClient() {
        setUserAgent(String.format("PayPalSDK/PayPalOneTouch-Android %s (%s; %s; %s)", "3.21.1", com.paypal.android.sdk.onetouch.core.base.DeviceInspector.getOs(), com.paypal.android.sdk.onetouch.core.base.DeviceInspector.getDeviceName(), ""));
        // Converts 90 seconds to 90000 milliseconds and narrows the result to int for the setter.
        setConnectTimeout((int) TimeUnit.SECONDS.toMillis(90));
        try {
            setSSLSocketFactory(new TLSSocketFactory(TrustedCertificates.load()));
        } catch (SSLException e) {
            setSSLSocketFactory(null);
        }
    }

    @Override
    protected HttpURLConnection init(String url) throws IOException {
        // Delegates unchanged to the parent's connection setup.
        return super.init(url);
    }
}
