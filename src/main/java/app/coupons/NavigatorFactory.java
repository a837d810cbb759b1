package app.coupons;

import br.b_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<b_2> {
    private final CouponsModule module;

    public NavigatorFactory(CouponsModule module) {
        this.module = module;
    }

    @Override
    public b_2 get() {
        return provideNavigator(module);
    }

    public static NavigatorFactory create(CouponsModule module) {
        return new NavigatorFactory(module);
    }

    /**
     * Throws NullPointerException with the given message when the module's provideCouponsTracker
     * returns null, so callers never receive null.
     */
    public static b_2 provideNavigator(CouponsModule instance) {
        return Preconditions.checkNotNull(instance.provideCouponsTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
