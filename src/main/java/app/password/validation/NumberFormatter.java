package app.password.validation;

public final class NumberFormatter {
	private static final String[] ONES = {"zero", "one", "two", "three", "four", "five",
			"six", "seven", "eight", "nine", "ten", "eleven", "twelve",
			"thirteen", "fourteen", "fifteen","sixteen", "seventeen", "eighteen", "nineteen"};
	private static final String [] TENS = {"", "", "twenty", "thirty", "forty", "fifty",
			"sixty", "seventy", "eighty", "ninety"};

	/**
	 * This method converts an integer into words to produce a human readable string.
	 * @param number An integer.
	 * @return A human readable string which represents an integer.
	 * Elements are not separated by ",", e.g. "seventy nine".
	 */
	public static String toWords(int number) {
		return toWordsInternal(number, false);
	}

	/**
	 * @param last If true then zero is written as an empty string.
	 */
	public static String toWordsInternal(int number, boolean last) {
		if (number < 0) {
			return "minus " + toWordsInternal(-number, false);
		}

		if (number < 20) {
			// With last set, a zero remainder is written as nothing. That is why 100 gives "one
			// hundred" rather than "one hundred zero".
			if (!last || number != 0) { return ONES[number]; }
			else { return ""; }
		}
		if (number < 100) {
			// For example, 79 gives TENS[7] + " " + ONES[9], which is "seventy nine".
			return TENS[number / 10] + ((number % 10 != 0) ? " " : "") + toWordsInternal(number % 10, true);
		}
		if (number < 1000) {
			return ONES[number / 100] + " hundred" +  ((number % 100 != 0) ? " " : "") + toWordsInternal(number % 100, true);
		}
		if (number < 1000000) {
			// Each group recurses on the quotient and the remainder. For example, 1005 gives "one
			// thousand five", and 12000 gives "twelve thousand".
			return toWordsInternal(number / 1000, true) + " thousand" +  ((number % 1000 != 0) ? " " : "") + toWordsInternal(number % 1000, true);
		}
		if (number < 1000000000) {
			return toWordsInternal(number / 1000000, true) + " million" +  ((number % 1000000 != 0) ? " " : "") + toWordsInternal(number % 1000000, true);
		}
		// An int reaches only about 2.1 billion, so the billion quotient is at most two.
		return toWordsInternal(number / 1000000000, true) + " billion" +  ((number % 1000000000 != 0) ? " " : "") + toWordsInternal(number % 1000000000, true);
	}
}
