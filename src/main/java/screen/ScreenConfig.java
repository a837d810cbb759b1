package screen;

import android.app.Activity;

/**
 * Per-screen settings an activity hands out from createScreenConfig(): the activity it belongs to
 * and whether the screen is a top-level (root) screen.
 */
public class ScreenConfig {

    private final Activity activity;
    private final boolean isRoot;

    private ScreenConfig(Activity activity, boolean isRoot) {
        this.activity = activity;
        this.isRoot = isRoot;
    }

    public static ScreenConfig create(Activity activity, boolean isRoot) {
        return new ScreenConfig(activity, isRoot);
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isRoot() {
        return isRoot;
    }
}
