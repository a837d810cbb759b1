/*
 * Turns an AccountOptionsPresenter into the AccountOptionsActions binding by passing it through
 * the module's bindPresenter, rejecting a null result with NullPointerException. Its get first
 * pulls the presenter from sourceProvider, then calls the static provideSession.
 */
package accountoptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionFactory implements Factory<AccountOptionsActions> {
  private final AccountOptionsModule module;

  private final Provider<AccountOptionsPresenter> sourceProvider;

  public SessionFactory(AccountOptionsModule module,
      Provider<AccountOptionsPresenter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static SessionFactory create(AccountOptionsModule module,
      Provider<AccountOptionsPresenter> sourceProvider) {
    return new SessionFactory(module, sourceProvider);
  }

  public static AccountOptionsActions provideSession(AccountOptionsModule instance,
      AccountOptionsPresenter source) {
    return Preconditions.checkNotNull(instance.bindPresenter(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountOptionsActions get() {
    // The presenter is fetched before the module is called, so a failure while building it
    // surfaces here before bindPresenter runs.
    return provideSession(module, sourceProvider.get());
  }
}
