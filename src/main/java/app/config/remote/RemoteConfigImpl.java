/*
 * Reads values from FirebaseRemoteConfig by fixed keys. Numeric getters replace zero or negative
 * results with local defaults, so callers get positive delays and limits. fetchRemoteConfig only
 * starts an asynchronous fetch-and-activate whose outcome is logged. Getters read whatever values
 * are active at the moment they are called.
 */
package app.config.remote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import timber.log.Timber;

public class RemoteConfigImpl implements RemoteConfig {

    private final FirebaseRemoteConfig remoteConfig;
    /**
     * Fallback cutoff used when the remote cart-total value is zero or negative.
     */
    private static final Integer defaultMaxTortaTecTotalCents = 3000;

    public RemoteConfigImpl(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public String getFirstAndLastNameExperiment() {
        return remoteConfig.getString("first_and_last_name_experiment");
    }

    @Override
    public long getPollMoRequestStartDelayMilliseconds() {
        long poll = remoteConfig.getLong("poll_mo_request_start_delay_milliseconds");
        // Zero or negative values fall back to 2000 ms; for example, 0 or -5 both return 2000.
        if (poll <= 0) {
            poll = 2000;
        }
        return poll;
    }

    @Override
    public Integer getMaxTortaTecTotalCents() {
        // Reads key max_popup_cart_total_cents and narrows it from long to int before the check.
        int cutoff = (int) remoteConfig.getLong("max_popup_cart_total_cents");
        if (cutoff <= 0) {
            cutoff = defaultMaxTortaTecTotalCents;
        }
        return cutoff;
    }

    @Override
    public long getPollMoRequestRepeatIntervalMilliseconds() {
        long poll = remoteConfig.getLong("poll_mo_request_repeat_interval_milliseconds");
        // A value of 0 or below becomes 1000 ms.
        if (poll <= 0) {
            poll = 1000;
        }
        return poll;
    }

    @Override
    public void fetchRemoteConfig() {
        // Returns immediately. The listeners run later, and both success and failure are written
        // at error level.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                Timber.e("remote config: " + task.isSuccessful());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Timber.e("remote config: " + e.getMessage());
            }
        });
    }

    @Override
    public String getRemoteString(String s) {
        return remoteConfig.getString(s);
    }

    @Override
    public long getPollMoDetailsRepeatIntervalMilliseconds() {
        long poll = remoteConfig.getLong("poll_mo_details_repeat_interval_milliseconds");
        if (poll <= 0) {
            // Same fallback rule as the other polling getters, here 60000 ms.
            poll = 60000;
        }
        return poll;
    }
}
