/*
 * Stand-in for the pre-AndroidX support library class of this name, which material-dialogs 0.9.6.0
 * (the dialog library the app uses, built against the support library) calls; the support library
 * is not served by Maven Central. It forwards to the AndroidX class that replaced it.
 */
package android.support.v7.widget;

import android.content.Context;

/** A grid laid out as a single column. */
public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
    }
}
