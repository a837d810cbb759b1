/*
 * Dagger factory that builds a new ReviewReminder on each get; because ReviewReminder keeps its
 * pending flag in memory, a mark made on one instance is not seen by an instance from another get.
 */
package app.review;

import app.datetime.DateTimeParser;
import app.sharedpreferences.SharedPreferencesManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReviewReminderFactory implements Factory<ReviewReminder> {
    private final Provider<SharedPreferencesManager> settingsProvider;

    private final Provider<DateTimeParser> dateFormatterProvider;

    public ReviewReminderFactory(Provider<SharedPreferencesManager> settingsProvider,
                                 Provider<DateTimeParser> dateFormatterProvider) {
        this.settingsProvider = settingsProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    @Override
    public ReviewReminder get() {
        // Both providers are read here in constructor order, so creating the factory resolves
        // neither.
        return new ReviewReminder(settingsProvider.get(), dateFormatterProvider.get());
    }

    public static ReviewReminderFactory create(Provider<SharedPreferencesManager> settingsProvider,
                                               Provider<DateTimeParser> dateFormatterProvider) {
        return new ReviewReminderFactory(settingsProvider, dateFormatterProvider);
    }
}
