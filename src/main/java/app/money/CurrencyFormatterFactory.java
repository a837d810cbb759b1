/*
 * Stateless Dagger factory shared through one static instance; each get returns a new
 * CurrencyFormatter, so callers never share NumberFormat state.
 */
package app.money;

import dagger.internal.Factory;

public final class CurrencyFormatterFactory implements Factory<CurrencyFormatter> {
    private static final CurrencyFormatterFactory INSTANCE = new CurrencyFormatterFactory();

    @Override
    public CurrencyFormatter get() {
        return new CurrencyFormatter();
    }

    public static CurrencyFormatterFactory getInstance() {
        return INSTANCE;
    }
}
