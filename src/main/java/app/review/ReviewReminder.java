/*
 * Decides when to ask for an app rating from state kept in SharedPreferencesManager: a set of
 * formatted launch dates, an optional reopen date and an ignore flag. canPrompt checks the flag
 * first, then the launch-date rule or a due reopen date. markPending followed by flushPending adds
 * the current date to the set.
 */
package app.review;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.Days;

import app.datetime.DateTimeParser;
import app.sharedpreferences.SharedPreferencesManager;

public class ReviewReminder {
    private final SharedPreferencesManager settings;
    private final DateTimeParser dateFormatter;
    /**
     * Held in memory only, so a pending mark is lost if this object is discarded before
     * flushPending.
     */
    private boolean pendingFlag;

    public ReviewReminder(SharedPreferencesManager preferences, DateTimeParser formatter) {
        this.settings = preferences;
        this.dateFormatter = formatter;
    }

    private void recordPromptDate() {
        String now = dateFormatter.format(DateTime.now());
        // Copied into a new set before adding, so the stored set is not changed in place; equal
        // formatted strings collapse into one entry.
        Set<String> launched = new HashSet<>(settings.getLaunchedDates());
        launched.add(now);
        settings.setLaunchedDates(launched);
    }

    private DateTime readLastPromptDate() {
        String stored = settings.getRatingsReopenDate();
        if (stored != null) {
            return dateFormatter.parseTimestamp(stored);
        }
        return null;
    }

    private int launchedDateCount() {
        Set<String> set = new HashSet<>(settings.getLaunchedDates());
        return set.size();
    }

    private boolean hasStaleDate() {
        Set<String> launched = new HashSet<>(settings.getLaunchedDates());
        boolean fiveDaysPassed = false;
        for (String dateString : launched) {
            DateTime prev = dateFormatter.parseTimestamp(dateString);
            // Days.daysBetween counts whole days, so a date 4 days and 23 hours old gives 4 and
            // does not count; entries that parse to null are skipped.
            if (prev != null && Days.daysBetween(prev, DateTime.now()).getDays() >= 5) {
                fiveDaysPassed = true;
                break;
            }
        }
        return fiveDaysPassed;
    }

    private boolean isReminderDue() {
        DateTime reopen = readLastPromptDate();
        if (reopen != null && DateTime.now().compareTo(reopen) >= 0) {
            // Clearing here means canPrompt consumes a due reminder, and later calls fall back to
            // the launch-date rule.
            settings.clearRatingsReopenDate();
            return true;
        }
        return false;
    }

    // Without a scheduled reminder, prompt once at least five launch dates are stored and one is five or more days old.
    private boolean shouldPrompt() {
        boolean firstTime = readLastPromptDate() == null;
        // When firstTime is true, isReminderDue finds no date and returns false, so the reminder
        // branch matters only once a reopen date is stored.
        return (firstTime && launchedDateCount() >= 5 && hasStaleDate())
                || isReminderDue();
    }

    public void flushPending() {
        if (pendingFlag) {
            pendingFlag = false;
            recordPromptDate();
        }
    }

    public void dismiss() {
        settings.setIgnoreAppRatings();
    }

    public void scheduleReminderInDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries into the next month, so 3 days from the 30th of a 31-day month
        // lands on the 2nd.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        DateTime future = new DateTime(calendar.getTimeInMillis());
        settings.setRatingsReopenDate(dateFormatter.format(future));
    }

    public boolean canPrompt() {
        // Because of short-circuit order, an ignored app never reaches isReminderDue, so a stored
        // reopen date is not cleared.
        return !settings.isIgnoreAppRatings() && shouldPrompt();
    }

    public void markPending() {
        pendingFlag = true;
    }
}
