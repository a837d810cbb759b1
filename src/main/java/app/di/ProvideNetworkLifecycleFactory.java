/*
 * Provides an androidx LifecycleObserver built from a CreditCardsViewModel. get() resolves the
 * view model through creditCardsVCProvider and passes it to
 * LifecycleObserverModule.provideCreditCardLifecycleObserver. The static provideNetworkLifecycle
 * holds both the call and the null check, so get() and direct callers share one path.
 */
package app.di;

import app.payment2.CreditCardsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideNetworkLifecycleFactory implements Factory<androidx.lifecycle.LifecycleObserver> {
    private final LifecycleObserverModule module;
    private final Provider<CreditCardsViewModel> creditCardsVCProvider;

    public ProvideNetworkLifecycleFactory(LifecycleObserverModule module,
                                          Provider<CreditCardsViewModel> creditCardsVCProvider) {
        this.module = module;
        this.creditCardsVCProvider = creditCardsVCProvider;
    }

    public static ProvideNetworkLifecycleFactory create(LifecycleObserverModule module,
                                                        Provider<CreditCardsViewModel> creditCardsVCProvider) {
        return new ProvideNetworkLifecycleFactory(module, creditCardsVCProvider);
    }

    public static androidx.lifecycle.LifecycleObserver provideNetworkLifecycle(LifecycleObserverModule instance,
                                                                 CreditCardsViewModel creditCardsVC) {
        // A null from the module triggers a NullPointerException with this message. A non-null
        // result is returned as the general LifecycleObserver type.
        return Preconditions.checkNotNull(
                instance.provideCreditCardLifecycleObserver(creditCardsVC),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public androidx.lifecycle.LifecycleObserver get() {
        return provideNetworkLifecycle(module, creditCardsVCProvider.get());
    }
}
