package app.password.validation;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.di.LocaleConstants;

public final class DateValidator {
	public static boolean isValidDate(String input) {
		try {
			// A new instance is created per call because SimpleDateFormat is not thread-safe. It
			// is lenient, so "2021-02-30" still parses as valid.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", LocaleConstants.defaultLocale);
			format.parse(input);
		} catch (ParseException e) {
			return false;
		}
		return true;
	}
}
