/*
 * Dagger factory that builds a new DispatchHandler on every get(), wired to whatever Callbacks the
 * delegate provider returns at that moment.
 */
package dispatch;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DispatchHandlerProvider implements Factory<DispatchHandler> {
    private final Provider<Callbacks> delegateProvider;
    
    @Override
    public DispatchHandler get() {
        // There is no caching here, so two calls give two distinct handlers.
        return new DispatchHandler(delegateProvider.get());
    }
    
    public DispatchHandlerProvider(Provider<Callbacks> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }
    
    public static DispatchHandlerProvider create(
        Provider<Callbacks> delegateProvider) {
        return new DispatchHandlerProvider(delegateProvider);
    }
}
