/*
 * Reads and writes DateTime values as text in two fixed Joda patterns, and offers a static ISO
 * parse that hands off to DateTimeUtils.
 */
package app.datetime;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeParser {
  private static final DateTimeFormatter timestampFormatter = 
      DateTimeFormat.forPattern("MM-dd-yyyy HH:mm:ss");
  private static final DateTimeFormatter isoFormatter =
      DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

  /**
   * Uses the same pattern as parseTimestamp, so its output parses back to the same second, with
   * hours in 24-hour form such as 15:05:00.
   */
  public String format(DateTime dateTime) {
    return dateTime.toString(timestampFormatter);
  }

  public DateTime parseTimestamp(String date) {
    return timestampFormatter.parseDateTime(date);
  }

  public DateTime parseIso(String date) {
    return isoFormatter.parseDateTime(date);
  }

  /**
   * Static form the mappers call: an ISO-8601 string, or null, read as DateTimeUtils reads it.
   */
  public static DateTime parse(String date) {
    return app.password.validation.DateTimeUtils.parseIsoDateTime(date);
  }
}
