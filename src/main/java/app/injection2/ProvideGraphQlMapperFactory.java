/*
 * Supplies the GraphQL-qualified Gson from AppModule. Each get() takes the current set of type
 * adapter factories from its provider and passes it to provideInstance, so every call builds a new
 * converter.
 */
package app.injection2;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

public final class ProvideGraphQlMapperFactory implements Factory<Gson> {
  private final AppModule module;

  /**
   * The set of type adapter factories from which each Gson is built; an empty set gives a
   * converter with no custom adapters.
   */
  private final Provider<Set<TypeAdapterFactory>> setProvider;

  public ProvideGraphQlMapperFactory(AppModule module,
      Provider<Set<TypeAdapterFactory>> setProvider) {
    this.module = module;
    this.setProvider = setProvider;
  }

  @Override
  public Gson get() {
    return provideInstance(module, setProvider.get());
  }

  public static ProvideGraphQlMapperFactory create(AppModule module,
      Provider<Set<TypeAdapterFactory>> setProvider) {
    return new ProvideGraphQlMapperFactory(module, setProvider);
  }

  public static Gson provideInstance(AppModule module, Set<TypeAdapterFactory> typeAdapters) {
    // A null Gson from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(module.provideGraphQlMapper(typeAdapters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
