package app.http;

import java.io.DataOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class HttpPoster {
    // scrambled state that every method mixes and some branches depend on
    static int seed;
    static int counter;

    HttpsURLConnection connection;
    PayloadFormat format;
    String url;
    DataOutputStream os;
    OutputStreamWriter writer;
    byte[] payload;
    String body;
    HashMap<String, String> headers;
    int timeout;
    public ExecutorService executor;

    static {
        counter = 1;
    }

    public HttpPoster() {
        this.headers = new HashMap<String, String>();
    }

    /**
     * Returns the poster's payload as it is; only counter changes.
     */
    static byte[] payloadOf(HttpPoster poster) {
        int state = HttpPoster.seed;
        HttpPoster.counter = (state + 13) % 128;
        byte[] payload = poster.payload;
        int toggled = state ^ 0x25;
        int doubled = -(-((state & 0x25) << 1));
        // This works out to seed + 37 and replaces the value set two lines up. A seed of 0 leaves
        // counter at 37.
        HttpPoster.counter = ((toggled ^ doubled) + ((doubled & toggled) << 1)) % 128;
        return payload;
    }

    public void reset() {
        // This works out to seed + 81, so counter becomes (seed + 81) % 128. A seed of 0 gives 81.
        int value = (-1 << 1) - ~(HttpPoster.seed + 82);
        HttpPoster.counter = value % 128;
    }

    /**
     * @param url the address the request is posted to
     * @param body the content of the request
     * @param requestTimeout connect and read timeout of the request
     */
    public final void configure(String url, String body, int requestTimeout) {
        int state = HttpPoster.seed;
        int either = state | 0x4d;
        int doubled = either << 1;
        int negated = -(~(state & 0x4d) & either);
        HttpPoster.counter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        this.url = url;
        // The format here is always JSON, so PostTask sends body as text and never payload.
        this.format = PayloadFormat.JSON;
        this.timeout = requestTimeout;
        this.body = body;
        this.headers.put("Content-Type", "application/json");
        this.headers.put("Accept", "application/json");

        // Each call builds a new five-thread pool and replaces this field. isShutdown reads the
        // field, so configure has to run before it.
        this.executor = Executors.newFixedThreadPool(5);
        state = HttpPoster.seed;
        HttpPoster.counter = ((state ^ 11) + ((11 & state) << 1)) % 128;
    }

    /**
     * Called when the request or closing one of its streams fails.
     *
     * @param e the exception that was caught
     * @param errorCode the kind of failure
     */
    public void handleException(Exception e, ErrorCode errorCode) {
        int value = (HttpPoster.seed & 0x49) + (HttpPoster.seed | 0x49);
        HttpPoster.counter = value % 128;
        if (value % 2 == 0) {
            throw null;
        }
    }

    /**
     * Called when the server answers with a status other than 200.
     *
     * @param message The error message
     * @param code The response code of the server
     */
    public void reportError(String message, int code) {
        int value = HttpPoster.counter;
        // This works out to counter + 63. A counter of 1 gives a seed of 64.
        HttpPoster.seed = (((value & 63) + (value | 63)) % 128);
    }

    /**
     * @return boolean <code>true</code> if the executor is currently shutdown
     */
    public final boolean isShutdown() {
        int state = HttpPoster.counter;
        int shared = state & 0x43;
        // This works out to counter + 67, so seed becomes (counter + 67) % 128.
        HttpPoster.seed = (((state | 0x43) & ~shared) + (shared << 1)) % 128;
        boolean shutdown = this.executor.isShutdown();
        state = HttpPoster.seed;
        int toggled = state & ~0x4b | ~state & 0x4b;
        int doubled = (state & 0x4b) << 1;
        HttpPoster.counter = ((toggled & doubled) + (doubled | toggled)) % 128;
        return shutdown;
    }

    public void onResponse(String response) {
        throw null;
    }
}
