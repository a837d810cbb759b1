/*
 * Formats integer cent amounts and BigDecimal dollar amounts using NumberFormat instances built
 * once from LocaleConstants.defaultLocale and reused on every call. Cent inputs are first scaled
 * by centsToDollars or movePointLeft(2).
 */
package app.money;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import app.di.LocaleConstants;

public class CurrencyFormatter {

    private final NumberFormat currencyFormat;
    private final NumberFormat roundedCurrencyFormat;
    private final NumberFormat wholeCurrencyFormat;
    private final NumberFormat decimalFormat;
    private final NumberFormat percentFormat;

    public CurrencyFormatter() {
        Locale locale = LocaleConstants.defaultLocale;
        currencyFormat = NumberFormat.getCurrencyInstance(locale);

        percentFormat = NumberFormat.getPercentInstance(locale);
        percentFormat.setMaximumFractionDigits(1);

        decimalFormat = NumberFormat.getInstance(locale);
        // With both the minimum and the maximum set to 2, output always has two decimals: 5 cents
        // gives 0.05 and 100 gives 1.00, using the locale's separators.
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);

        roundedCurrencyFormat = NumberFormat.getCurrencyInstance(locale);
        roundedCurrencyFormat.setMaximumFractionDigits(2);

        wholeCurrencyFormat = NumberFormat.getCurrencyInstance(locale);
        // Setting the maximum to 0 also lowers the minimum fraction digits to 0, so this format
        // prints amounts with no cents.
        wholeCurrencyFormat.setMaximumFractionDigits(0);
    }

    public String formatDecimal(Integer value) {
        return decimalFormat.format(new BigDecimal(value).movePointLeft(2));
    }

    public String formatCurrency(Integer value) {
        return roundedCurrencyFormat.format(centsToDollars(value));
    }

    public String formatCentsAsCurrency(Integer value) {
        return formatDollars(centsToDollars(value));
    }

    // Whole amounts are shown without cents.
    public String formatDollars(BigDecimal dollars) {
        // A remainder of 0 means there is no fraction, so 20.00 goes to the whole format without
        // cents and 19.50 goes to the two-digit format.
        if (dollars.doubleValue() % 1 == 0) {
            return wholeCurrencyFormat.format(dollars);
        }
        return roundedCurrencyFormat.format(dollars);
    }

    public String formatInParentheses(Integer value) {
        // An input of 0 gives an empty string rather than "(0.00)"; 250 gives "(2.50)".
        if (value == 0) {
            return "";
        }
        return "(" + formatDecimal(value) + ")";
    }

    public String getCurrencyCode() {
        final Currency currency = Currency.getInstance(Locale.US);
        return currency.getCurrencyCode();
    }

    public BigDecimal centsToDollars(Integer delta) {
        // Dividing by 100 always terminates, so no rounding mode is needed: 1999 becomes 19.99.
        return new BigDecimal(delta).divide(new BigDecimal(100));
    }

    public String formatPercent(Integer value) {
        if (value == null) {
            return null;
        }
        return currencyFormat.format(centsToDollars(value));
    }

    public boolean isZeroAmount(String itemAmountFormatted) {
        // Null counts as zero; otherwise only the exact string "$0.00" matches.
        return (itemAmountFormatted == null) || itemAmountFormatted.equals("$0.00");
    }
}
