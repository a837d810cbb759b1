/*
 * Maps card brand names to drawable ids and picks a default card; brand matching upper-cases with
 * LocaleConstants.defaultLocale, so "visa" gives ic_visa.
 */
package app.password.validation;

import com.qualafen.pelteria.R;

import java.util.List;

import app.card.CreditCard;
import app.di.LocaleConstants;

public final class CardUtils {
	public static int getCardBrandIcon(String name) {

		String upperCase = name.toUpperCase(LocaleConstants.defaultLocale);

		switch (upperCase) {
			case "AMERICAN EXPRESS":
				return R.drawable.ic_amex;
			case "MASTERCARD":
				return R.drawable.ic_mastercard;
			case "VISA":
				return R.drawable.ic_visa;
			case "DISCOVER":
				return R.drawable.ic_discover;
			default:
				return R.drawable.ic_default_credit_card;
		}
	}

	public static CreditCard findDefaultCard(List<CreditCard> creditCards) {
		if (CollectionUtils.isCollectionEmpty(creditCards)) {
			return null;
		}

		// A lone card is returned even if not flagged default; otherwise the first flagged card
		// wins, or null.
		if (CollectionUtils.sizeOf(creditCards) == 1) {

			return creditCards.get(0);

		} else {
			for (CreditCard currentCard : creditCards) {
				if (currentCard.isDefaultCardValue()) {
					return currentCard;
				}
			}
		}

		return null;
	}
}
