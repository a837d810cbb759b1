/*
 * Binds ICreateCardGraphQLService to what AppModule.providesCreateCardGraphQlService returns for a
 * concrete CreateCardGraphQlService; get() pulls that concrete service from the provider and
 * delegates to the static provide method, which fails fast on null.
 */
package app.di;

import com.qualafen.pelteria.data.api.graph_ql.service.create_card.CreateCardGraphQlService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_card.ICreateCardGraphQLService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreateCardServiceFactory implements Factory<ICreateCardGraphQLService> {
  private final AppModule module;

  /**
   * Resolved lazily: the concrete card service is not requested until get() is called.
   */
  private final Provider<CreateCardGraphQlService> provider;

  public CreateCardServiceFactory(AppModule module,
      Provider<CreateCardGraphQlService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ICreateCardGraphQLService get() {
    return provide(module, provider.get());
  }

  public static CreateCardServiceFactory create(AppModule module,
      Provider<CreateCardGraphQlService> provider) {
    return new CreateCardServiceFactory(module, provider);
  }

  public static ICreateCardGraphQLService provide(AppModule module,
      CreateCardGraphQlService service) {
    // The message names the contract broken when the module returns null.
    return Preconditions.checkNotNull(module.providesCreateCardGraphQlService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
