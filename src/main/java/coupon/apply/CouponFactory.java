/*
 * Dagger Factory that builds a new ApplyCouponPresenterImpl on each get() from an ApplyCouponView,
 * a TortaTecView and Resources resolved at that moment. Nothing is cached, so repeated injections
 * each get their own presenter.
 */
package coupon.apply;

import android.content.res.Resources;
import app.di.tortatec.TortaTecView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponFactory implements Factory<ApplyCouponPresenterImpl> {
    /**
     * By type, these supply the ApplyCouponView, the TortaTecView and Resources.
     */
    private final Provider<ApplyCouponView> repositoryProvider;
    private final Provider<TortaTecView> settingsProvider;
    private final Provider<Resources> loggerProvider;

    /**
     * Only stores the providers; their get() runs inside this class's get().
     */
    public CouponFactory(Provider<ApplyCouponView> repositoryProvider,
                         Provider<TortaTecView> settingsProvider,
                         Provider<Resources> loggerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static CouponFactory create(Provider<ApplyCouponView> repositoryProvider,
                                       Provider<TortaTecView> settingsProvider,
                                       Provider<Resources> loggerProvider) {
        return new CouponFactory(repositoryProvider, settingsProvider, loggerProvider);
    }

    @Override
    public ApplyCouponPresenterImpl get() {
        // The order is view, then TortaTecView, then Resources, as the ApplyCouponPresenterImpl
        // constructor takes them. Each provider is called once per get().
        return new ApplyCouponPresenterImpl(
                repositoryProvider.get(),
                settingsProvider.get(),
                loggerProvider.get()
        );
    }
}
