/*
 * Dagger factory for RemoteLogger: get() fetches the log store, Gson and payload builder from
 * their providers on each call and passes them to LoggingModule.provideRemoteLogger. Every call
 * therefore constructs a new RemoteLogger, each with its own Retrofit client and flushing flag.
 */
package app.logging;

import app.cart.dao.FluentLogDao;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteLoggerFactory implements Factory<RemoteLogger> {
    private final LoggingModule module;

    private final Provider<FluentLogDao> storeProvider;

    private final Provider<Gson> serializerProvider;

    private final Provider<LogPayloadBuilder> payloadBuilderProvider;

    public RemoteLoggerFactory(LoggingModule module,
                               Provider<FluentLogDao> storeProvider,
                               Provider<Gson> serializerProvider,
                               Provider<LogPayloadBuilder> payloadBuilderProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.serializerProvider = serializerProvider;
        this.payloadBuilderProvider = payloadBuilderProvider;
    }

    @Override
    public RemoteLogger get() {
        // Provider order matches the module method's parameters: store, serializer, payload
        // builder.
        return provideRemoteLogger(module, storeProvider.get(), serializerProvider.get(), payloadBuilderProvider.get());
    }

    /**
     * Only stores the module and providers; none is called until get().
     */
    public static RemoteLoggerFactory create(LoggingModule module,
                                             Provider<FluentLogDao> storeProvider,
                                             Provider<Gson> serializerProvider,
                                             Provider<LogPayloadBuilder> payloadBuilderProvider) {
        return new RemoteLoggerFactory(module, storeProvider, serializerProvider, payloadBuilderProvider);
    }

    public static RemoteLogger provideRemoteLogger(LoggingModule instance, FluentLogDao fluentLogDao, Gson serializer, LogPayloadBuilder payloadBuilder) {
        // checkNotNull throws a NullPointerException with this message if the module method
        // returns null.
        return Preconditions.checkNotNull(instance.provideRemoteLogger(fluentLogDao, serializer, payloadBuilder),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
