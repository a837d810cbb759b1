/*
 * Maps the concrete CreateConsumerDataGraphQLService to the ICreateConsumerDataGraphQLService
 * interface by running it through AppModule.provideCreateConsumerDataGraphQLService. get()
 * resolves the concrete service from its provider each time and hands it to the static provide
 * method, which is also callable directly when the caller already has a service instance.
 */
package app.di;

import com.qualafen.pelteria.data.api.graph_ql.service.create_consumer_data_request.CreateConsumerDataGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_consumer_data_request.ICreateConsumerDataGraphQLService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreateConsumerDataServiceFactory implements Factory<ICreateConsumerDataGraphQLService> {
  private final AppModule module;

  private final Provider<CreateConsumerDataGraphQLService> provider;

  public CreateConsumerDataServiceFactory(AppModule module,
      Provider<CreateConsumerDataGraphQLService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ICreateConsumerDataGraphQLService get() {
    return provide(module, provider.get());
  }

  public static CreateConsumerDataServiceFactory create(AppModule module,
      Provider<CreateConsumerDataGraphQLService> provider) {
    return new CreateConsumerDataServiceFactory(module, provider);
  }

  public static ICreateConsumerDataGraphQLService provide(AppModule module,
      CreateConsumerDataGraphQLService service) {
    // Null from the module is rejected with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideCreateConsumerDataGraphQLService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
