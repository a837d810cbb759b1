/*
 * Supplies the PopupEventMenuMapper interface by taking a PopupEventMenuMapperImpl from its
 * provider and passing it through MenuModule.providePopupMenuModelMapper. It mirrors the cafe
 * mapper factory, and PopupMenuV2Factory takes a Provider of PopupEventMenuMapper that this class
 * fits.
 */
package app.menu2;

import app.checkout.PopupEventMenuMapper;
import app.checkout.PopupEventMenuMapperImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PopupMenuSelectorFactory implements Factory<PopupEventMenuMapper> {
    private final MenuModule module;

    private final Provider<PopupEventMenuMapperImpl> provider;

    public PopupMenuSelectorFactory(MenuModule module, Provider<PopupEventMenuMapperImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public PopupEventMenuMapper get() {
        return proxyProvidePopupMenuModelMapper(module, provider.get());
    }

    public static PopupMenuSelectorFactory create(
            MenuModule module, Provider<PopupEventMenuMapperImpl> provider) {
        return new PopupMenuSelectorFactory(module, provider);
    }

    public static PopupEventMenuMapper proxyProvidePopupMenuModelMapper(
            MenuModule instance, PopupEventMenuMapperImpl popupEventMenuMapper) {
        // A null from the module method throws NullPointerException here instead of reaching
        // PopupMenuPresenter.
        return Preconditions.checkNotNull(
                instance.providePopupMenuModelMapper(popupEventMenuMapper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
