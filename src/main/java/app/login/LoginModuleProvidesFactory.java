/*
 * Supplies the LoginView binding by taking a LoginPresenter from its provider and passing it
 * through LoginModule.providePresenter, which returns it as is.
 */
package app.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModuleProvidesFactory implements Factory<LoginView> {
  private final LoginModule module;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginModuleProvidesFactory(LoginModule module,
      Provider<LoginPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static LoginModuleProvidesFactory create(LoginModule module,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginModuleProvidesFactory(module, presenterProvider);
  }

  /**
   * A null result throws NullPointerException with the message below rather than reaching the
   * caller. With the module shown, null appears only if the provider yields null.
   */
  public static LoginView provideNonNull(LoginModule instance, LoginPresenter presenterProvider) {
    return Preconditions.checkNotNull(instance.providePresenter(presenterProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginView get() {
    return provideNonNull(module, presenterProvider.get());
  }
}
