package dispatch;

import jq.c_2;
import jq.e_2;
import zr.a_2;

public final class AdapterProvider implements c_2<Handler2> {
    private final DispatchAdapter adapter;
    private final a_2<DispatchHandler> provider;
    
    /**
     * Asks provider for a DispatchHandler on every call, then adapts it; nothing is cached here.
     */
    @Override
    public Handler2 get() {
        return provideAdapter(adapter, provider.get());
    }
    
    public AdapterProvider(DispatchAdapter adapter,
                            a_2<DispatchHandler> provider) {
        this.adapter = adapter;
        this.provider = provider;
    }
    
    public static AdapterProvider create(DispatchAdapter adapter,
                                            a_2<DispatchHandler> provider) {
        return new AdapterProvider(adapter, provider);
    }
    
    /**
     * Static so callers holding both objects can adapt without a provider; the result passes
     * through e_2.c with the null-return message.
     */
    public static Handler2 provideAdapter(DispatchAdapter adapter,
                                             DispatchHandler handler1) {
        return e_2.c(adapter.adapt(handler1), "Cannot return null from a non-@Nullable @Provides method");
    }
}
