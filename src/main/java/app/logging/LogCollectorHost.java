package app.logging;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points the remote log collector at another host. RemoteLogger posts to the collector's fixed
 * URL; when the setting {@link #SETTING} (a system property such as "https://localhost:8443") holds
 * a URL, each request keeps its path and query but goes to that scheme, host and port instead.
 * Without the setting requests go out unchanged.
 */
public final class LogCollectorHost implements Interceptor {
    public static final String SETTING = "pelteria.logCollectorUrl";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = HttpUrl.parse(System.getProperty(SETTING, ""));
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
