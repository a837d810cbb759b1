/*
 * Stand-in for the pre-AndroidX support library class of this name, which material-dialogs 0.9.6.0
 * (the dialog library the app uses, built against the support library) calls; the support library
 * is not served by Maven Central. It forwards to the AndroidX class that replaced it.
 */
package android.support.v4.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    public static Drawable wrap(Drawable drawable) {
        return androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        androidx.core.graphics.drawable.DrawableCompat.setTintList(drawable, tint);
    }
}
