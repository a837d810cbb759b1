/*
 * Stand-in for the pre-AndroidX support library class of this name, which material-dialogs 0.9.6.0
 * (the dialog library the app uses, built against the support library) calls; the support library
 * is not served by Maven Central. It forwards to the AndroidX class that replaced it.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatEditText extends androidx.appcompat.widget.AppCompatEditText {
    public AppCompatEditText(Context context) {
        super(context);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
