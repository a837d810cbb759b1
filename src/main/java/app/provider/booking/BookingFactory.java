package app.provider.booking;

import dagger.internal.Factory;
import app.datetime2.DateFormatter;
import javax.inject.Provider;

/**
 * A provider/factory which creates specific component based on given formatter.
 */
public final class BookingFactory implements Factory<CytaLixModelMapperImpl> {
    private final Provider<DateFormatter> dateFormatterProvider;

    public BookingFactory(Provider<DateFormatter> dateFormatterProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static BookingFactory create(Provider<DateFormatter> dateFormatterProvider) {
        return new BookingFactory(dateFormatterProvider);
    }

    /**
     * Each call builds a new CytaLixModelMapperImpl from the formatter the provider returns at that moment.
     */
    @Override
    public CytaLixModelMapperImpl get() {
        return new CytaLixModelMapperImpl(dateFormatterProvider.get());
    }
}
