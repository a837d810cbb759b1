package app.datetime;

import android.content.res.Resources;

import zr.a_2;

public final class DateFormatterFactory implements jq.c_2<DateFormatter> {
  private final a_2<Resources> provider;

  public DateFormatterFactory(a_2<Resources> provider) {
    this.provider = provider;
  }

  public static DateFormatterFactory create(a_2<Resources> provider) {
    return new DateFormatterFactory(provider);
  }

  @Override
  public DateFormatter get() {
    // Each call makes a new DateFormatter holding the Resources the provider returns at that time.
    return new DateFormatter(provider.get());
  }
}
