/*
 * Supplies the notifications presenter by taking an implementation from its provider on each get()
 * and passing it through the module's providePresenter. The static proxy rejects a null result
 * with a NullPointerException carrying the message shown, so a null never reaches the injection
 * site.
 */
package app.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvidePresenterFactory implements Factory<NotificationsPresenter> {
  private final NotificationsModule module;

  private final Provider<NotificationsPresenterImpl> presenterProvider;

  public NotificationsModule_ProvidePresenterFactory(NotificationsModule module,
      Provider<NotificationsPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Whether callers share one presenter depends entirely on presenterProvider's scope.
    return proxyProvidePresenter(module, presenterProvider.get());
  }

  public static NotificationsModule_ProvidePresenterFactory create(NotificationsModule module,
      Provider<NotificationsPresenterImpl> presenterProvider) {
    return new NotificationsModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static NotificationsPresenter proxyProvidePresenter(NotificationsModule instance, NotificationsPresenterImpl impl) {
    return Preconditions.checkNotNull(instance.providePresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
