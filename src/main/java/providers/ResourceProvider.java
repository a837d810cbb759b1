package providers;

import android.content.res.Resources;

/**
 * Hands out strings and plurals of the app's resources to presenters.
 */
public class ResourceProvider {

    private final Resources resources;

    public ResourceProvider(Resources resources) {
        this.resources = resources;
    }

    public String getString(int resId, Object... formatArgs) {
        return resources.getString(resId, formatArgs);
    }

    public String getQuantityString(int resId, int quantity, Object... formatArgs) {
        return resources.getQuantityString(resId, quantity, formatArgs);
    }
}
