/*
 * Hands out one shared factory instance, but each get() still returns a new DateTimeParser.
 */
package app.datetime;

public final class DateTimeParserFactory implements dagger.internal.Factory<DateTimeParser> {
  private static final DateTimeParserFactory INSTANCE = new DateTimeParserFactory();

  public static DateTimeParserFactory create() {
    return INSTANCE;
  }

  @Override public DateTimeParser get() {
    return new DateTimeParser();
  }
}
