package app.password.validation;

import android.telephony.PhoneNumberUtils;

import app.di.LocaleConstants;

public final class PhoneFormatter {
	/**
	 * Formats a phone number the way the phone field shows it, for the app's default country:
	 * "3125550100" gives "(312) 555-0100". A null number stays null.
	 */
	public static String format(String phoneNumber) {
		if (phoneNumber == null) {
			return null;
		}
		String formatted = PhoneNumberUtils.formatNumber(phoneNumber, LocaleConstants.defaultLocale.getCountry());
		return formatted != null ? formatted : phoneNumber;
	}
}
