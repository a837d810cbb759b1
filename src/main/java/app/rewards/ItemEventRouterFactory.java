package app.rewards;

/**
 * Creates a new ItemEventRouter on every get call, bound to whatever ItemEventTarget viewProvider
 * returns at that moment.
 */
public final class ItemEventRouterFactory implements jq.c_2<ItemEventRouter> {
    private final zr.a_2<ItemEventTarget> viewProvider;

    public ItemEventRouterFactory(zr.a_2<ItemEventTarget> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static ItemEventRouterFactory create(zr.a_2<ItemEventTarget> viewProvider) {
        return new ItemEventRouterFactory(viewProvider);
    }

    @Override
    public ItemEventRouter get() {
        return new ItemEventRouter(viewProvider.get());
    }
}
