/*
 * Dagger factory that exposes the SignupPresenter interface. get() obtains a SignupPresenterImpl
 * from its provider and passes it through SignupModule.provideSignupPresenter, which returns that
 * same instance.
 */
package app.signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupPresenterProvider implements Factory<SignupPresenter> {
  private final SignupModule module;

  private final Provider<SignupPresenterImpl> presenterProvider;

  public SignupPresenterProvider(SignupModule module,
      Provider<SignupPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static SignupPresenterProvider create(SignupModule module,
      Provider<SignupPresenterImpl> presenterProvider) {
    return new SignupPresenterProvider(module, presenterProvider);
  }

  public static SignupPresenter providePresenter(SignupModule module,
      SignupPresenterImpl presenter) {
    // A null from the module method fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideSignupPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SignupPresenter get() {
    // This class adds no caching, so how often a new presenter is built depends only on
    // presenterProvider.
    return providePresenter(module, presenterProvider.get());
  }
}
