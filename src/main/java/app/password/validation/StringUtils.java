package app.password.validation;

import java.util.List;

import app.di.LocaleConstants;

public final class StringUtils {
	/**
	 * Check whether two strings equal. Both null already handled. This is Null-safe.
	 * @param a String a
	 * @param b String b
	 * @return True iff a equals b.
	 */
	public static boolean equalsNullSafe(String a, String b) {
		// Two nulls are equal, and null never equals a non-null string.
		if (a == null && b == null) {
			return true;
		}

		if (a == null || b == null) {
			return false;
		}

		return a.equals(b);
	}

	/**
	 * Capitalizes the first character of each word.
	 * @param str A string.
	 * @return A string with words in capitalised case. Space between each word preserved.
	 */
	public static String capitalizeWords(String str) {
		// Null or empty input gives null, not an empty string.
		if (isEmpty(str)) {
			return null;
		}

		// Splits on single spaces, and the words are rejoined with single spaces in the same
		// order.
		String[] words = str.split(" ");
		final int length = words.length;

		// A String is a non-mutable sequence so every time you are "changing" a string you are
		// actually creating a new string.
		StringBuilder concat = new StringBuilder();
		for (int ii = 0; ii < length; ii++) {

			// Only the first character is upper-cased and the rest keep their case. For example,
			// "hELLO world" becomes "HELLO World".
			final int firstEnd = Math.min(1, words[ii].length());
			String capitalized = words[ii].substring(0, firstEnd).toUpperCase(LocaleConstants.defaultLocale);
			capitalized += words[ii].substring(firstEnd);
			// No separator is added after the last word.
			if (ii == length - 1) {
				concat.append(capitalized);
			}
			else {
				concat.append(capitalized).append(' ');
			}
		}
		return concat.toString();
	}

	/**
	 * Converts null String to an empty string. Makes it null-safe for consumers.
	 *
	 * @param str The source string to convert.
	 * @return An empty string if {@code str} is {@code null};
	 *         the value of {@code str} otherwise.
	 */
	public static String nullToEmpty(String str) {
		// Callers can then use string methods without a null check.
		return (str == null ? "" : str);
	}

	/**
	 * Check whether a string is null or empty.
	 * @param str A string
	 * @return If true then the string will be null or empty or both
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Join list with a separator char.
	 * @param list The list to join
	 * @param separator The char separator to use to join items
	 * @return The string representing a list joined by the separator char
	 * Returns an empty string empty if the list is null or empty.
	 */
	public static String joinList(List<String> list, String separator) {
		final StringBuilder stringBuilder = new StringBuilder();

		// A null or empty list gives an empty string rather than null.
		if (CollectionUtils.isCollectionEmpty(list)) {
			return stringBuilder.toString();
		}

		for (int i = 0; i < list.size(); i++) {
			stringBuilder.append(list.get(i));

			// The separator goes only between items, so ["a","b"] with "," gives "a,b". A null
			// item is appended as "null".
			if (i != list.size() - 1) {
				stringBuilder.append(separator);
			}
		}

		return stringBuilder.toString();
	}

	/**
	 * Join array of strings with a separator char.
	 * @param array The array to join
	 * @param separator The char separator to use to join items
	 * @return The string representing an array joined by the separator char
	 */
	public static String joinArray(String[] array, String separator) {
		final StringBuilder stringBuilder = new StringBuilder();

		// Unlike joinList, this has no null check, so the array must not be null. An empty array
		// gives "".
		for (int i = 0; i < array.length; i++) {
			stringBuilder.append(array[i]);

			if (i != array.length - 1) {
				stringBuilder.append(separator);
			}
		}

		return stringBuilder.toString();
	}

	/**
	 * Trim a string or return null if the string is null.
	 * @param value The string to trim
	 * @return The trimmed string or the null value
	 */
	public static String trimOrNull(String value) {
		// Whitespace is stripped from both ends, and null passes through unchanged.
		return value == null ? null : value.trim();
	}
}
