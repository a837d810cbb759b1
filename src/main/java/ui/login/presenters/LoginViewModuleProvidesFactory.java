/*
 * Dagger factory exposing LoginPresenter as LoginView through LoginViewModule.provideLoginView,
 * with a fresh upstream instance on every get.
 */
package ui.login.presenters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginViewModuleProvidesFactory implements Factory<LoginView> {
  private final LoginViewModule module;

  private final Provider<LoginPresenter> upstream;

  public LoginViewModuleProvidesFactory(LoginViewModule module,
      Provider<LoginPresenter> upstream) {
    this.module = module;
    this.upstream = upstream;
  }

  @Override
  public LoginView get() {
    return provideValue(module, upstream.get());
  }

  public static LoginViewModuleProvidesFactory create(LoginViewModule module,
      Provider<LoginPresenter> upstream) {
    return new LoginViewModuleProvidesFactory(module, upstream);
  }

  public static LoginView provideValue(LoginViewModule instance,
      LoginPresenter upstream) {
    // provideLoginView returns its argument, so the null check fails only when upstream is null,
    // throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLoginView(upstream), "Cannot return null from a non-@Nullable @Provides method");
  }
}
