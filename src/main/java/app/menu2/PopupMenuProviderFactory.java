/*
 * Supplies the CafeVendorMenuMapper interface by taking a CafeVendorMenuMapperImpl from its
 * provider and routing it through MenuModule.provideCafeMenuModelMapper. The instance get and the
 * static create and proxy methods share that one path, so changing the binding means changing the
 * module method rather than this class. PopupMenuV2Factory takes a Provider of
 * CafeVendorMenuMapper, which this factory matches.
 */
package app.menu2;

import app.checkout.CafeVendorMenuMapper;
import app.checkout.CafeVendorMenuMapperImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PopupMenuProviderFactory implements Factory<CafeVendorMenuMapper> {
    private final MenuModule module;

    private final Provider<CafeVendorMenuMapperImpl> provider;

    public PopupMenuProviderFactory(MenuModule module,
                                    Provider<CafeVendorMenuMapperImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public CafeVendorMenuMapper get() {
        // Every get asks the provider again, so whether the mapper is shared depends on that
        // provider's scoping.
        return proxyProvideCafeMenuModelMapper(module, provider.get());
    }

    public static PopupMenuProviderFactory create(MenuModule module,
                                                  Provider<CafeVendorMenuMapperImpl> provider) {
        return new PopupMenuProviderFactory(module, provider);
    }

    /**
     * Calls provideCafeMenuModelMapper. A null result throws NullPointerException.
     */
    public static CafeVendorMenuMapper proxyProvideCafeMenuModelMapper(
            MenuModule instance,
            CafeVendorMenuMapperImpl menuMapper) {
        return Preconditions.checkNotNull(
                instance.provideCafeMenuModelMapper(menuMapper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
