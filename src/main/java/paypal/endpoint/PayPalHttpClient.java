package paypal.endpoint;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import y3.m_2;
import y3.s_2;

public class PayPalHttpClient extends m_2<PayPalHttpClient> {
    public PayPalHttpClient() {
        l(String.format("PayPalSDK/PayPalOneTouch-Android %s (%s; %s; %s)", "3.21.1", qd.b_2.c(), qd.b_2.b(), ""));
        // Ninety seconds, passed as 90000 milliseconds and cast to int.
        j((int) TimeUnit.SECONDS.toMillis(90));
        // An SSLException while loading the certificates does not fail construction; k receives
        // null instead.
        try {
            k(new s_2(TrustedCertificates.load()));
        } catch (SSLException e) {
            k(null);
        }
    }

    @Override
    protected HttpURLConnection b(String url) throws IOException {
        return super.b(url);
    }
}
