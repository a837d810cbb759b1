/*
 * Provides a MobileOrderDataSource to Dagger from a MobileOrderManager. get() resolves the manager
 * and passes it to AppModule.provideMobileOrderDateSource. The factory and its static method carry
 * RequestHandler names, so search by the module method name when tracing this binding.
 */
package app.di;

import app.mobileorder.request.MobileOrderDataSource;
import com.qualafen.pelteria.manager.popup_order_request.MobileOrderManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMobileOrderRequestHandlerFactory implements Factory<MobileOrderDataSource> {
    private final AppModule module;
    private final Provider<MobileOrderManager> mobileOrderProvider;

    public ProvideMobileOrderRequestHandlerFactory(AppModule module,
                                                   Provider<MobileOrderManager> mobileOrderProvider) {
        this.module = module;
        this.mobileOrderProvider = mobileOrderProvider;
    }

    public static ProvideMobileOrderRequestHandlerFactory create(AppModule module,
                                                                 Provider<MobileOrderManager> mobileOrderProvider) {
        return new ProvideMobileOrderRequestHandlerFactory(module, mobileOrderProvider);
    }

    public static MobileOrderDataSource provideMobileOrderRequestHandler(AppModule instance,
                                                                         MobileOrderManager mobileOrderManager) {
        // A null result from the module is never returned; checkNotNull throws a
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(
                instance.provideMobileOrderDateSource(mobileOrderManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MobileOrderDataSource get() {
        // The manager is resolved on each call.
        return provideMobileOrderRequestHandler(module, mobileOrderProvider.get());
    }
}
