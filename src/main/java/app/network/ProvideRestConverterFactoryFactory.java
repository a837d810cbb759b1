/*
 * Dagger factory over RestApiModule.provideRestConverterFactory. get() reads a Gson from
 * encoderProvider and passes it, with the module, to the static method, which null-checks the
 * module's result.
 */
package app.network;

import com.google.gson.Gson;
import javax.inject.Provider;

/**
 * Supplies the retrofit2.Converter.Factory from provideRestConverterFactory. The Gson it needs comes
 * through encoderProvider.
 */
public final class ProvideRestConverterFactoryFactory implements dagger.internal.Factory<retrofit2.Converter.Factory> {
  private final RestApiModule module;

  private final Provider<Gson> encoderProvider;

  public ProvideRestConverterFactoryFactory(RestApiModule module, Provider<Gson> encoderProvider) {
    this.module = module;
    this.encoderProvider = encoderProvider;
  }

  /**
   * Same as the constructor; it reads neither argument.
   */
  public static ProvideRestConverterFactoryFactory create(RestApiModule module, Provider<Gson> encoderProvider) {
    return new ProvideRestConverterFactoryFactory(module, encoderProvider);
  }

  public static retrofit2.Converter.Factory provideRestConverterFactory(RestApiModule instance,
      Gson encoder) {
    // A null from the module throws NullPointerException here, so a null converter factory is
    // never returned.
    return dagger.internal.Preconditions.checkNotNull(instance.provideRestConverterFactory(encoder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public retrofit2.Converter.Factory get() {
    // The Gson is fetched anew on each call.
    return provideRestConverterFactory(module, encoderProvider.get());
  }
}
