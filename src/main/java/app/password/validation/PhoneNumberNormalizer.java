package app.password.validation;

public final class PhoneNumberNormalizer {
	/**
	 * Strips the formatting characters the phone field inserts (spaces, dashes, dots and
	 * parentheses), so "(312) 555-0100" gives "3125550100". A null number stays null.
	 */
	public static String normalize(String phoneNumber) {
		if (phoneNumber == null) {
			return null;
		}
		return phoneNumber.replaceAll("[\\s().-]", "");
	}
}
