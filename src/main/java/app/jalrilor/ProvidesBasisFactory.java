/*
 * Dagger Factory whose get() and static provide() share one path: obtain a Retrofit, call the
 * module, and null-check the result before returning it.
 */
package app.jalrilor;

import coupon.api.CouponsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies CouponsApi by calling JalriLorModule.createCouponsApi with a freshly requested Retrofit.
 * Nothing is cached here.
 */
public final class ProvidesBasisFactory implements Factory<CouponsApi> {
    private final JalriLorModule module;
    private final Provider<Retrofit> provider;

    public ProvidesBasisFactory(JalriLorModule module,
            Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesBasisFactory create(JalriLorModule module, Provider<Retrofit> provider) {
        return new ProvidesBasisFactory(module, provider);
    }

    /**
     * Works without a factory instance; if createCouponsApi returns null,
     * Preconditions.checkNotNull throws NullPointerException with the message below.
     */
    public static CouponsApi provide(JalriLorModule instance, Retrofit provider) {
        return Preconditions.checkNotNull(instance.createCouponsApi(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CouponsApi get() {
        // The Retrofit is resolved before the module call, once per get().
        return provide(module, provider.get());
    }
}
