package app.network;

import com.google.gson.Gson;
import javax.inject.Provider;

/**
 * Supplies the retrofit2.Converter.Factory from provideRestConverterFactory. The Gson it needs comes
 * through storeProvider.
 */
public final class CacheFactory implements dagger.internal.Factory<retrofit2.Converter.Factory> {
  private final RestApiModule module;

  private final Provider<Gson> storeProvider;

  public CacheFactory(RestApiModule module, Provider<Gson> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static CacheFactory create(RestApiModule module, Provider<Gson> storeProvider) {
    return new CacheFactory(module, storeProvider);
  }

  public static retrofit2.Converter.Factory provideCache(RestApiModule instance,
      Gson store) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideRestConverterFactory(store), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public retrofit2.Converter.Factory get() {
    // The Gson is fetched anew on each call.
    return provideCache(module, storeProvider.get());
  }
}
