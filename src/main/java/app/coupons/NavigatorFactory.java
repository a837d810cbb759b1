/*
 * Supplies a CompositeDisposable from CouponsModule.provideDisposables for dependency injection,
 * with create as a static alternative to the constructor.
 */
package app.coupons;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<CompositeDisposable> {
    private final CouponsModule module;

    public NavigatorFactory(CouponsModule module) {
        this.module = module;
    }

    @Override
    public CompositeDisposable get() {
        // Delegates to the static helper so injected and direct callers share the same null check;
        // the module is asked again on every call, so any reuse depends on the module's method.
        return provideDisposables(module);
    }

    public static NavigatorFactory create(CouponsModule module) {
        return new NavigatorFactory(module);
    }

    /**
     * Throws NullPointerException with the given message when the module's provideDisposables
     * returns null, so callers never receive null.
     */
    public static CompositeDisposable provideDisposables(CouponsModule instance) {
        return Preconditions.checkNotNull(instance.provideDisposables(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
