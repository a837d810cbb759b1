/*
 * Produces a CreditCardsViewModel, the type this factory binds, by passing a CreditCardManager
 * obtained from its provider to AppModule.providesCreditCardManager; get() and the static provide
 * method share that path, and a null result throws.
 */
package app.di;

import com.qualafen.pelteria.manager.credit_card.CreditCardManager;
import app.payment2.CreditCardsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreditCardManagerFactory implements Factory<CreditCardsViewModel> {
  private final AppModule module;

  private final Provider<CreditCardManager> provider;

  /**
   * The provider supplies the manager the view model is built from; it is only invoked inside
   * get().
   */
  public CreditCardManagerFactory(AppModule module, Provider<CreditCardManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CreditCardsViewModel get() {
    return provide(module, provider.get());
  }

  public static CreditCardManagerFactory create(AppModule module,
      Provider<CreditCardManager> provider) {
    return new CreditCardManagerFactory(module, provider);
  }

  public static CreditCardsViewModel provide(AppModule module, CreditCardManager
      creditCardManager) {
    return Preconditions.checkNotNull(module.providesCreditCardManager(creditCardManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
