/*
 * Supplies a MenuView by taking a PopupMenuPresenter from its provider and handing it to
 * MenuModule.providePresenter. If that provider is PopupMenuV2Factory, each get builds a whole new
 * presenter with its nine dependencies.
 */
package app.menu2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes PopupMenuPresenter as MenuView via MenuModule.providePresenter;
 * PopupMenuV2Injector.injectPresenter takes a MenuView.
 */
public final class PopupMenuRouterFactory implements Factory<MenuView> {
    private final MenuModule module;

    private final Provider<PopupMenuPresenter> provider;

    public PopupMenuRouterFactory(MenuModule module, Provider<PopupMenuPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MenuView get() {
        return proxyProvidePresenter(module, provider.get());
    }

    public static PopupMenuRouterFactory create(
            MenuModule module, Provider<PopupMenuPresenter> provider) {
        return new PopupMenuRouterFactory(module, provider);
    }

    public static MenuView proxyProvidePresenter(
            MenuModule instance, PopupMenuPresenter popupMenuPresenter) {
        // A null from providePresenter throws NullPointerException with this message, so get never
        // yields null.
        return Preconditions.checkNotNull(
                instance.providePresenter(popupMenuPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
