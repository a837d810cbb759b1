/*
 * Binds the DateFormatter interface to the result of AppModule.provideDateFormatter applied to a
 * ResourceDateFormatter taken from the provider; get() resolves that formatter and defers to the
 * static provide method, which throws if the module returns null.
 */
package app.di;

import app.datetime2.DateFormatter;
import app.datetime2.ResourceDateFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DateFormatterFactory implements Factory<DateFormatter> {
  private final AppModule module;

  private final Provider<ResourceDateFormatter> provider;

  public DateFormatterFactory(AppModule module, Provider<ResourceDateFormatter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DateFormatter get() {
    // A fresh lookup on the provider happens on each call.
    return provide(module, provider.get());
  }

  public static DateFormatterFactory create(AppModule module,
      Provider<ResourceDateFormatter> provider) {
    return new DateFormatterFactory(module, provider);
  }

  public static DateFormatter provide(AppModule module, ResourceDateFormatter
      resourceDateFormatter) {
    return Preconditions.checkNotNull(module.provideDateFormatter(resourceDateFormatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
