/*
 * Supplies a Handler2 for Dagger by taking a DispatchHandler from the injected provider and
 * passing it through DispatchAdapter.adapt. Each get() asks the provider again, so whether
 * handlers are shared depends on that provider.
 */
package dispatch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdapterProvider implements Factory<Handler2> {
    private final DispatchAdapter adapter;
    private final Provider<DispatchHandler> provider;
    
    @Override
    public Handler2 get() {
        // provider.get() runs on every call, and a null from adapt surfaces as a
        // NullPointerException from provideAdapter.
        return provideAdapter(adapter, provider.get());
    }
    
    public AdapterProvider(DispatchAdapter adapter,
                            Provider<DispatchHandler> provider) {
        this.adapter = adapter;
        this.provider = provider;
    }
    
    public static AdapterProvider create(DispatchAdapter adapter,
                                            Provider<DispatchHandler> provider) {
        return new AdapterProvider(adapter, provider);
    }
    
    /**
     * Static so callers holding both objects can adapt without a provider; the result passes
     * through Preconditions.checkNotNull with the null-return message.
     */
    public static Handler2 provideAdapter(DispatchAdapter adapter,
                                             DispatchHandler handler) {
        return Preconditions.checkNotNull(adapter.adapt(handler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
