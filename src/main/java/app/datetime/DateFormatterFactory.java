/*
 * Dagger factory that builds a fresh DateFormatter on every get(), reading Resources from its
 * provider at that moment rather than when the factory is constructed.
 */
package app.datetime;

import android.content.res.Resources;

import javax.inject.Provider;

public final class DateFormatterFactory implements dagger.internal.Factory<DateFormatter> {
  private final Provider<Resources> provider;

  public DateFormatterFactory(Provider<Resources> provider) {
    this.provider = provider;
  }

  public static DateFormatterFactory create(Provider<Resources> provider) {
    return new DateFormatterFactory(provider);
  }

  @Override
  public DateFormatter get() {
    return new DateFormatter(provider.get());
  }
}
