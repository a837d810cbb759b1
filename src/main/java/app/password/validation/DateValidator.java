package app.password.validation;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.di.LocaleConstants;

public final class DateValidator {
	public static boolean isValidDate(String input) {
		try {
			// A new instance is created per call because SimpleDateFormat is not thread-safe. It
			// is strict, so "2021-02-30" is rejected; only the date at the start is read, so an ISO
			// date-time such as "2021-02-01T12:00:00Z" is valid.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", LocaleConstants.defaultLocale);
			format.setLenient(false);
			format.parse(input);
		} catch (ParseException e) {
			return false;
		}
		return true;
	}
}
