/*
 * Builds a new ItemEventRouter on each get, wired to whatever ItemEventTarget its provider returns
 * at that moment. create is a static form of the constructor.
 */
package app.rewards;

public final class ItemEventRouterFactory implements dagger.internal.Factory<ItemEventRouter> {
    private final javax.inject.Provider<ItemEventTarget> viewProvider;

    public ItemEventRouterFactory(javax.inject.Provider<ItemEventTarget> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static ItemEventRouterFactory create(javax.inject.Provider<ItemEventTarget> viewProvider) {
        return new ItemEventRouterFactory(viewProvider);
    }

    @Override
    public ItemEventRouter get() {
        return new ItemEventRouter(viewProvider.get());
    }
}
