/*
 * Dagger factory for DateOptionPresenter that passes a DateOptionPresenterImpl from its provider
 * through DateOptionModule.providePresenter, so the module decides which instance callers receive.
 */
package di.popup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DateOptionPresenterBinding implements Factory<DateOptionPresenter> {
    private final DateOptionModule module;

    private final Provider<DateOptionPresenterImpl> presenterImplProvider;

    public DateOptionPresenterBinding(DateOptionModule module,
            Provider<DateOptionPresenterImpl> presenterImplProvider) {
        this.module = module;
        this.presenterImplProvider = presenterImplProvider;
    }

    public static DateOptionPresenterBinding create(DateOptionModule module,
            Provider<DateOptionPresenterImpl> presenterImplProvider) {
        return new DateOptionPresenterBinding(module, presenterImplProvider);
    }

    public static DateOptionPresenter provideDateOptionPresenter(DateOptionModule module,
            DateOptionPresenterImpl presenterImpl) {
        // A null result from the module throws NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(module.providePresenter(presenterImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DateOptionPresenter get() {
        // The implementation is resolved on every get, so whether it is reused depends on the
        // scope of the provider passed in.
        return provideDateOptionPresenter(module, presenterImplProvider.get());
    }
}
