/*
 * Stand-in for the pre-AndroidX support library class of this name, which material-dialogs 0.9.6.0
 * (the dialog library the app uses, built against the support library) calls; the support library
 * is not served by Maven Central. It forwards to the AndroidX class that replaced it.
 */
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
