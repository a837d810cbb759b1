package app.provider.booking;

import dagger.internal.Factory;
import app.datetime2.DateFormatter;
import javax.inject.Provider;

/**
 * A provider/factory which creates specific component based on given formatter.
 */
public final class BookingFactory implements Factory<CytaLixModelMapperImpl> {
    private final Provider<DateFormatter> source;

    public BookingFactory(Provider<DateFormatter> source) {
        this.source = source;
    }

    public static BookingFactory create(Provider<DateFormatter> source) {
        return new BookingFactory(source);
    }

    /**
     * Each call builds a new AppComponent from the formatter the provider returns at that moment.
     */
    @Override
    public CytaLixModelMapperImpl get() {
        return new CytaLixModelMapperImpl(source.get());
    }
}
