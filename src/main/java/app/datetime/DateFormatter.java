/*
 * Turns Joda DateTime values into display strings using fixed patterns. Every public method
 * returns null for a null input and otherwise applies one formatter. Most patterns are built once
 * as static constants, while formatTime and formatDateTime build theirs on each call.
 */
package app.datetime;

import static org.joda.time.format.DateTimeFormat.forPattern;

import android.content.res.Resources;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

@Deprecated
public class DateFormatter {
  /**
   * Joda formatters are immutable, so these statics can be shared by all instances and threads.
   */
  private static final DateTimeFormatter monthDayNumericFormatter =
      forPattern("M/dd");
  private static final DateTimeFormatter monthDayFormatter =
      forPattern("MMMM d");
  private static final DateTimeFormatter longDateFormatter =
      forPattern("MMMM d, YYYY");
  private static final DateTimeFormatter shortDateFormatter =
      forPattern("M/d/YYYY");
  private static final DateTimeFormatter weekdayFormatter =
      forPattern("EEEE");
  private static final DateTimeFormatter weekdayDateFormatter =
      forPattern("EEEE, MMMM dd");

  private final Resources resources;

  public DateFormatter(Resources resources) {
    this.resources = resources;
  }

  public String formatShortDate(DateTime dateTime) {
     if(dateTime == null) {
        return null;
      }
    return dateTime.toString(shortDateFormatter);
  }

  public String formatTime(DateTime dateTime) {
    if(dateTime == null) {
      return null;
    }
    final DateTimeFormatter formatter;
    // On the hour the minutes are dropped: 15:00 goes through "ha" and prints "3PM", while 15:05
    // goes through "h:mma" and prints "3:05PM" in an English locale.
    if(dateTime.getMinuteOfHour() == 0) {
      formatter = forPattern("ha");
    } else {
      formatter = forPattern("h:mma");
    }
    return formatter.print(dateTime);
  }

  public String formatMonthDay(DateTime dateTime) {
    if(dateTime == null) {
      return null;
    }

    return dateTime.toString(monthDayFormatter);
  }

  public String formatDateTime(DateTime dateTime) {
    if(dateTime == null) {
      return null;
    }

    // print(long) formats the bare instant in the formatter's default zone, not in the zone held
    // by dateTime, unlike the toString calls in the other methods.
    return forPattern("MMMM d, hh:mm a").print(dateTime.getMillis());
}

  public String formatLongDate(DateTime dateTime) {
    if(dateTime == null) {
      return null;
    } else {
      return dateTime.toString(longDateFormatter);
    }
  }

  public String formatMonthDayNumeric(DateTime dateTime) {
    if(dateTime == null) {
      return null;
    } else {
      // The day is zero-padded and the month is not, so month 3, day 5 prints as "3/05".
      return dateTime.toString(monthDayNumericFormatter);
    }
  }

}
