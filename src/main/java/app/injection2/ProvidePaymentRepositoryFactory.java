/*
 * Wraps AppModule.providePaymentRepository as a Dagger factory. Each get() resolves the database
 * from its provider and delegates to provideInstance, which calls the module and fails on a null
 * result.
 */
package app.injection2;

import com.qualafen.pelteria.data.room.PelteriaLocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cart.dao.PaymentRepository;
import javax.inject.Provider;

public final class ProvidePaymentRepositoryFactory implements Factory<PaymentRepository> {
  private final AppModule module;

  private final Provider<PelteriaLocalDatabase> databaseProvider;

  public ProvidePaymentRepositoryFactory(AppModule module, Provider<PelteriaLocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PaymentRepository get() {
    // The provider is asked again on every call, so this factory holds no instance between calls.
    return provideInstance(module, databaseProvider.get());
  }

  public static ProvidePaymentRepositoryFactory create(AppModule module,
      Provider<PelteriaLocalDatabase> databaseProvider) {
    return new ProvidePaymentRepositoryFactory(module, databaseProvider);
  }

  public static PaymentRepository provideInstance(AppModule module, PelteriaLocalDatabase database) {
    // Throws a NullPointerException with the given message when the module's result is null.
    return Preconditions.checkNotNull(module.providePaymentRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
