/*
 * Creates a SharedPreferencesManager from Android SharedPreferences and a Gson instance, both
 * drawn from providers and passed to AppModule.provideSharedPreferencesManager. get() resolves the
 * preferences first and Gson second, then defers to the static provide method, which also serves
 * callers that already hold both objects and throws on a null manager.
 */
package app.di;

import android.content.SharedPreferences;
import app.sharedpreferences.SharedPreferencesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.gson.Gson;

public final class SharedPreferencesManagerFactory implements Factory<SharedPreferencesManager> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferences;

  private final Provider<Gson> jsonConverterProvider;

  public SharedPreferencesManagerFactory(AppModule module, Provider<SharedPreferences> preferences,
      Provider<Gson> jsonConverterProvider) {
    this.module = module;
    this.preferences = preferences;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    // Nothing is cached; each call reaches both providers and the module again.
    return provide(module, preferences.get(), jsonConverterProvider.get());
  }

  public static SharedPreferencesManagerFactory create(AppModule module,
      Provider<SharedPreferences> preferences, Provider<Gson> jsonConverterProvider) {
    return new SharedPreferencesManagerFactory(module, preferences, jsonConverterProvider);
  }

  public static SharedPreferencesManager provide(AppModule module, SharedPreferences preferences,
      Gson jsonConverter) {
    return Preconditions.checkNotNull(module.provideSharedPreferencesManager(preferences, jsonConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
