/*
 * Stores an amount with its TimeUnit and compares measures by their length in milliseconds. That
 * makes measures in different units equal when they are the same length.
 */
package model;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * A simple time measure which is independent on what units of measure are used
 *
 * @see TimeUnit
 */
public class TimeMeasure implements Serializable {

  public final long value;
  public final TimeUnit unit;

  public TimeMeasure(long value, TimeUnit unit) {
    Objects.requireNonNull(unit);
    this.value = value;
    this.unit = unit;
  }

  public long convert(TimeUnit targetUnit) {
    return targetUnit.convert(value, unit);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TimeMeasure that = (TimeMeasure) o;

    // Both sides are truncated to whole milliseconds, so 1 SECONDS equals 1000 MILLISECONDS, and
    // 500 MICROSECONDS equals 0 NANOSECONDS, since both convert to 0.
    return convert(TimeUnit.MILLISECONDS) == that.convert(TimeUnit.MILLISECONDS);
  }

  @Override
  public int hashCode() {
    long millis = convert(TimeUnit.MILLISECONDS);
    // Folds the 64-bit millisecond count into 32 bits. Because it uses the same millisecond value
    // as equals, equal measures always hash alike.
    return (int) (millis ^ (millis >>> 32));
  }

  @Override
  public String toString() {
    return "TimeMeasure{" +
        "value=" + value +
        ", unit=" + unit +
        '}';
  }
}
