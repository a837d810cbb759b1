package dispatch;

import jq.c_2;
import zr.a_2;

public final class DispatchHandlerProvider implements c_2<DispatchHandler> {
    private final a_2<Callbacks> delegateProvider;
    
    /**
     * Builds a new DispatchHandler on every call, asking delegateProvider for Callbacks each time;
     * nothing is kept between calls.
     */
    @Override
    public DispatchHandler get() {
        return new DispatchHandler(delegateProvider.get());
    }
    
    public DispatchHandlerProvider(a_2<Callbacks> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }
    
    public static DispatchHandlerProvider create(
        a_2<Callbacks> delegateProvider) {
        return new DispatchHandlerProvider(delegateProvider);
    }
}
