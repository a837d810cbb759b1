package app.password.validation;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

public final class DateTimeUtils {
	/**
	 * Parse an ISO8601 date string into a DateTime instance.
	 *
	 * @param dateStr - date string in ISO format
	 * @return DateTime in current time zone
	 */
	public static DateTime parseIsoDateTime(String dateStr) {
		if (dateStr == null) {
			return null;
		}

		// date should be in ISO format and should not contain milliseconds
		try {
			// The strict format needs an offset and no milliseconds. Any other input gives null,
			// as null input does. The result is converted to the device's default zone and keeps
			// the same instant.
			return ISODateTimeFormat.dateTimeNoMillis()
					.parseDateTime(dateStr)
					.withZone(DateTimeZone.getDefault());
		} catch (IllegalArgumentException ex) {
			return null;
		}
	}
}
