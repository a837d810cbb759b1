package app.network;

import app.json.JsonConverter;
import zr.a_2;

/**
 * Supplies the yt.h_2.a_2 from provideRestConverterFactory. The JsonConverter it needs comes
 * through storeProvider.
 */
public final class CacheFactory implements jq.c_2<yt.h_2.a_2> {
  private final RestApiModule module;

  private final a_2<JsonConverter> storeProvider;

  public CacheFactory(RestApiModule module, a_2<JsonConverter> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static CacheFactory create(RestApiModule module, a_2<JsonConverter> storeProvider) {
    return new CacheFactory(module, storeProvider);
  }

  public static yt.h_2.a_2 provideCache(RestApiModule instance,
      JsonConverter store) {
    return jq.e_2.c(instance.provideRestConverterFactory(store), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public yt.h_2.a_2 get() {
    // The JsonConverter is fetched anew on each call.
    return provideCache(module, storeProvider.get());
  }
}
