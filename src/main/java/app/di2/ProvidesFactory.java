/*
 * Dagger factory that builds a CardRepository by passing the CardsRepository from its provider to
 * RepositoryModule.provideCardsRepository. Each get call asks the provider again, and a null
 * returned by the module method raises a NullPointerException carrying the given message.
 */
package app.di2;

import app.cards.CardsRepository;
import app.cards2.CardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesFactory implements Factory<CardRepository> {
  private final RepositoryModule module;

  private final Provider<CardsRepository> impl;

  public ProvidesFactory(RepositoryModule module, Provider<CardsRepository> impl) {
    this.module = module;
    this.impl = impl;
  }

  public static ProvidesFactory create(RepositoryModule module, Provider<CardsRepository> impl) {
    return new ProvidesFactory(module, impl);
  }

  public static CardRepository provideInstance(RepositoryModule module, CardsRepository impl) {
    return Preconditions.checkNotNull(module.provideCardsRepository(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CardRepository get() {
    return provideInstance(module, impl.get());
  }
}
