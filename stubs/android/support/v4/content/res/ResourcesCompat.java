/*
 * Stand-in for the pre-AndroidX support library class of this name, which material-dialogs 0.9.6.0
 * (the dialog library the app uses, built against the support library) calls; the support library
 * is not served by Maven Central. It forwards to the AndroidX class that replaced it.
 */
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(res, id, theme);
    }
}
