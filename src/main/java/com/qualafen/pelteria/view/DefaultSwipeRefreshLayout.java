/*
 * Swipe-to-refresh layout whose progress spinner is always drawn in the app's orange action bar
 * colour.
 */
package com.qualafen.pelteria.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualafen.pelteria.R;

public class DefaultSwipeRefreshLayout extends SwipeRefreshLayout {

    public DefaultSwipeRefreshLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        int pelteriaOrange = ContextCompat.getColor(
            context,
            R.color.pelteria_action_bar_orange);
        // The spinner gets a single colour, so it does not cycle through several colours.
        setColorSchemeColors(pelteriaOrange);
    }
}
