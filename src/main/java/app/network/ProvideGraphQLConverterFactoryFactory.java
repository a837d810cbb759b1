/*
 * Dagger factory that wraps the Gson from its provider in a Retrofit GsonConverterFactory through
 * NetworkModule.provideGraphQLConverterFactory.
 */
package app.network;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class ProvideGraphQLConverterFactoryFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;

  private final Provider<com.google.gson.Gson> encoderProvider;

  public ProvideGraphQLConverterFactoryFactory(NetworkModule module,
      Provider<com.google.gson.Gson> encoderProvider) {
    this.module = module;
    this.encoderProvider = encoderProvider;
  }

  @Override
  public Converter.Factory get() {
    // Both GraphQL Retrofit instances take this converter, so a change to the Gson binding changes
    // how both of them serialize bodies.
    return provideConverterFactory(module, encoderProvider.get());
  }

  public static ProvideGraphQLConverterFactoryFactory create(NetworkModule module,
      Provider<com.google.gson.Gson> encoderProvider) {
    return new ProvideGraphQLConverterFactoryFactory(module, encoderProvider);
  }

  public static Converter.Factory provideConverterFactory(NetworkModule instance,
      com.google.gson.Gson encoder) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideGraphQLConverterFactory(encoder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
