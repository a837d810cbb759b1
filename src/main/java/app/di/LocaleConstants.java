/*
 * Exposes Locale.US as a public constant default locale.
 */
package app.di;

import java.util.Locale;

public final class LocaleConstants {
    public static final Locale defaultLocale = Locale.US;
}
