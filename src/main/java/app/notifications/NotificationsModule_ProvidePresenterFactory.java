package app.notifications;

import jq.c_2;
import jq.e_2;

import zr.a_2;

/**
 * Supplies NotificationsPresenter by taking the NotificationsPresenterImpl from presenterProvider
 * and passing it through the module's providePresenter.
 */
public final class NotificationsModule_ProvidePresenterFactory implements c_2<NotificationsPresenter> {
  private final NotificationsModule module;

  private final a_2<NotificationsPresenterImpl> presenterProvider;

  public NotificationsModule_ProvidePresenterFactory(NotificationsModule module,
      a_2<NotificationsPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // The provider is asked again on every get. Whether the result is a new instance depends on
    // that provider, not on this class.
    return proxyProvidePresenter(module, presenterProvider.get());
  }

  public static NotificationsModule_ProvidePresenterFactory create(NotificationsModule module,
      a_2<NotificationsPresenterImpl> presenterProvider) {
    return new NotificationsModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static NotificationsPresenter proxyProvidePresenter(NotificationsModule instance, NotificationsPresenterImpl impl) {
    // providePresenter returns its argument as is, so the result is the exact impl instance passed
    // in.
    return e_2.c(instance.providePresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
