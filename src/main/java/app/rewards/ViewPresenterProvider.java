/*
 * Exposes an ItemEventRouter as an ItemEventHandler. get takes a router from viewProvider and
 * passes it through ViewModule.bind, which returns it typed as the interface.
 */
package app.rewards;

public final class ViewPresenterProvider implements dagger.internal.Factory<ItemEventHandler> {
    private final ViewModule module;

    private final javax.inject.Provider<ItemEventRouter> viewProvider;

    public ViewPresenterProvider(ViewModule module, javax.inject.Provider<ItemEventRouter> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static ViewPresenterProvider create(ViewModule module, javax.inject.Provider<ItemEventRouter> viewProvider) {
        return new ViewPresenterProvider(module, viewProvider);
    }

    public static ItemEventHandler provideHandler(ViewModule module, ItemEventRouter presenter) {
        // checkNotNull turns a null from bind into a NullPointerException carrying this message.
        return dagger.internal.Preconditions.checkNotNull(module.bind(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ItemEventHandler get() {
        return provideHandler(module, viewProvider.get());
    }
}
