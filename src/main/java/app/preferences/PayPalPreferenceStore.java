/*
 * Wraps one private preferences file with typed read and write methods for boolean, long and
 * String values. Reads pass the caller's default straight through, and writes each commit a single
 * key on their own.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PayPalPreferenceStore {

    private final Context context;
    private final SharedPreferences preferences;

    public PayPalPreferenceStore(Context context) {
        // Keeping the application context rather than the caller's means the store never holds on
        // to an Activity or other short-lived context.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("PayPalOTC", Context.MODE_PRIVATE);
    }

    public boolean readBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public Context getContext() {
        return context;
    }

    public long readLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    /**
     * @return {@code null} if no such value exists.
     */
    public String readString(String key) {
        return preferences.getString(key, null);
    }

    public void writeLong(String key, long value) {
        // apply() updates the in-memory values at once and writes to disk in the background
        // without reporting failure, so a read right after this call sees the new value.
        preferences.edit().putLong(key, value).apply();
    }

    public void writeString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void writeBoolean(String key, boolean value) {
        preferences.edit()
                .putBoolean(key, value)
                .apply();
    }

}
