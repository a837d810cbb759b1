/*
 * Dagger factory for DiffResultHandler: each get() delegates to CouponsModule.provideDiffHandler
 * and rejects a null result with a NullPointerException. The factory keeps no cache, so whether
 * instances are shared depends on the module.
 */
package app.di.module2;

import app.coupons.list.DiffResultHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvidesFactory implements Factory<DiffResultHandler> {

    private final CouponsModule module;

    public ModuleProvidesFactory(CouponsModule module) {
        this.module = module;
    }

    @Override
    public DiffResultHandler get() {
        return provideInstance(this.module);
    }

    public static ModuleProvidesFactory create(CouponsModule module) {
        return new ModuleProvidesFactory(module);
    }

    public static DiffResultHandler provideInstance(CouponsModule module) {
        DiffResultHandler handler = module.provideDiffHandler();
        return Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
    }
}
