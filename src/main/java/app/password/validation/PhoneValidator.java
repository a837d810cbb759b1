package app.password.validation;

import android.webkit.URLUtil;

import com.qualafen.pelteria.ui.search.model.UiSignupLocation;

import java.util.ArrayList;
import java.util.List;

public final class PhoneValidator {
	/**
	 * Null or empty gives false. Otherwise it returns true on the first selected location.
	 */
	public static boolean containsSelectedLocation(List<UiSignupLocation> locations) {
		if ( CollectionUtils.isCollectionEmpty(locations) ) {
			return false;
		}

		for (UiSignupLocation uiSignupLocation : locations) {
			if ( uiSignupLocation.isSelected ) {
				return true;
			}
		}

		return false;
	}

	private static boolean endsWithSlash(String url) {
		if ( url != null ) {
			// Only the final character is compared.
			return url.substring(url.length() - 1).equals("/");
		}

		return false;
	}

	/**
	 * Checks whether the given name is valid.
	 * A name is valid if it is not empty and its length is greater than 1.
	 * A regex is not needed for this.
	 *
	 * @param name - first or last name to be validated
	 * @return A boolean indicating whether the name is valid.
	 */
	public static boolean isValidName(String name) {
		// Length alone decides, so whitespace counts and two spaces pass. Null and "" fail.
		return !StringUtils.isEmpty(name) && name.length() >= 2;
	}

	/**
	 * Checks whether the given email is valid.
	 *
	 * @param email - email to be validated
	 * @return A boolean indicating whether the email is valid.
	 */
	public static boolean isValidEmail(String email) {
		// Uses Android's EMAIL_ADDRESS pattern, which must match the whole string. Null and ""
		// fail before matching.
		return !StringUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/**
	 * Checks whether the given password is valid.
	 *
	 * @param password - password to be validated
	 * @return A boolean indicating whether the password is valid.
	 */
	public static boolean isValidPassword(String password) {
		// Password is eligible for signup if and only if it meets all of the following requirements:
		return PasswordValidator.getLowercasePattern().matcher(password).matches() && // At least one lowercase character
				PasswordValidator.getUppercasePattern().matcher(password).matches() && // At least one uppercase character
				PasswordValidator.getDigitPattern().matcher(password).matches() && // At least one digit
				PasswordValidator.getSymbolPattern().matcher(password).matches() && // At least one symbol
				PasswordValidator.getLengthPattern().matcher(password).matches(); // Minimum length
	}

	/**
	 * Checks whether the given phone number is valid.
	 * A phone number is valid if it is empty, or it contains 10 digits.
	 *
	 * @param phoneNum - phone number to be validated
	 * @return A boolean indicating whether the phone number is valid.
	 */
	public static boolean isValidPhoneNumber(String phoneNum) {
		// The checks below apply to the normalized form, not the raw input.
		final String normalizedNum = PhoneNumberNormalizer.normalize(phoneNum);

		// phone number is optional, so a empty value is a valid value.
		if (StringUtils.isEmpty(normalizedNum)) {
			return true;
		}

		try {
			// This rejects anything Long.parseLong cannot read. A leading + or - still parses and
			// counts toward the length.
			Long.parseLong(normalizedNum);
		} catch (NumberFormatException ex) {
			return false;
		}

		// Exactly 10 characters: "3125550100" passes and "13125550100" fails.
		return normalizedNum.length() == 10;
	}

	/**
	 * A search query needs at least two characters; null and "" fail.
	 */
	public static boolean isValidQuery(String query) {
		return !StringUtils.isEmpty(query) && query.trim().length() >= 2;
	}

	/**
	 * Checks whether the given url is valid.
	 */
	public static boolean isValidUrl(String url) {
		return URLUtil.isValidUrl(url) && endsWithSlash(url);
	}

	/**
	 * Errors are listed in a fixed order: length, number, lowercase, uppercase, symbol. An empty
	 * list means every rule passed.
	 */
	public static List<PasswordErrorType> getPasswordErrors(String password) {
		List<PasswordErrorType> errorList = new ArrayList<>();

		if (!PasswordValidator.getLengthPattern().matcher(password).matches()) {
			errorList.add(PasswordErrorType.LENGTH_ERROR);
		} else {
			errorList.remove(PasswordErrorType.LENGTH_ERROR);
		}
		if (!PasswordValidator.getDigitPattern().matcher(password).matches()) {
			errorList.add(PasswordErrorType.NUMBER_ERROR);
		} else {
			errorList.remove(PasswordErrorType.NUMBER_ERROR);
		}
		if (!PasswordValidator.getLowercasePattern().matcher(password).matches()) {
			errorList.add(PasswordErrorType.LOWERCASE_ERROR);
		} else {
			errorList.remove(PasswordErrorType.LOWERCASE_ERROR);
		}
		if (!PasswordValidator.getUppercasePattern().matcher(password).matches()) {
			errorList.add(PasswordErrorType.UPPERCASE_ERROR);
		} else {
			errorList.remove(PasswordErrorType.UPPERCASE_ERROR);
		}
		if (!PasswordValidator.getSymbolPattern().matcher(password).matches()) {
			errorList.add(PasswordErrorType.SYMBOL_ERROR);
		} else {
			errorList.remove(PasswordErrorType.SYMBOL_ERROR);
		}

		return errorList;
	}

}
