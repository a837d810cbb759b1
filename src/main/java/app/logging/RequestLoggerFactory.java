/*
 * Dagger factory that builds a new RequestLogger on every get() from the current RemoteLogger and
 * Gson providers; create only stores the providers without calling them.
 */
package app.logging;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestLoggerFactory implements Factory<RequestLogger> {
    private final Provider<RemoteLogger> loggerProvider;

    private final Provider<Gson> serializerProvider;

    public RequestLoggerFactory(Provider<RemoteLogger> loggerProvider,
                                Provider<Gson> serializerProvider) {
        this.loggerProvider = loggerProvider;
        this.serializerProvider = serializerProvider;
    }

    @Override
    public RequestLogger get() {
        // Unlike the other factories, no module method is involved, so no null check is made here.
        return new RequestLogger(loggerProvider.get(), serializerProvider.get());
    }

    public static RequestLoggerFactory create(Provider<RemoteLogger> loggerProvider, Provider<Gson> serializerProvider) {
        return new RequestLoggerFactory(loggerProvider, serializerProvider);
    }
}
