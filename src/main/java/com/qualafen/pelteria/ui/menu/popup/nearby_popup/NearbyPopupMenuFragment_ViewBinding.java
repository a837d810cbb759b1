/*
 * Binds the nearby popup fragment's views by id, wires its click handling, and undoes both in
 * unbind. The constructor looks up each required view in the inflated layout and casts it to the
 * field's type. On the address, walk-time and directions views it installs a debouncing listener
 * that calls onDirectionsClicked. unbind nulls the fields and listeners so the fragment keeps no
 * views, and it can succeed only once per binding.
 */
package com.qualafen.pelteria.ui.menu.popup.nearby_popup;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class NearbyPopupMenuFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as the flag that bindings are already gone.
     */
    private NearbyPopupMenuFragment target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View nearbyAddressView;
    private View walkTimeView;
    private View directionsView;

    public NearbyPopupMenuFragment_ViewBinding(final NearbyPopupMenuFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from the layout or the view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_nearby_menu,
                "field 'rvMenu'", RecyclerView.class);
        target.vpNearby = Utils.findRequiredViewAsType(source, R.id.vp_nearby,
                "field 'vpNearby'", ViewPager.class);
        // Looked up as a plain View first, so the same instance both fills the field and receives
        // the click listener.
        View nearbyAddressView = Utils.findRequiredView(source, R.id.tv_nearby_address, "field 'tvNearbyAddress' " +
                "and method 'onDirectionsClicked'");
        target.tvNearbyAddress = Utils.castView(nearbyAddressView, R.id.tv_nearby_address,
                "field 'tvNearbyAddress'", TextView.class);
        this.nearbyAddressView = nearbyAddressView;
        // The debouncing listener filters rapid repeat taps, so a double tap triggers
        // onDirectionsClicked only once.
        nearbyAddressView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onDirectionsClicked();
            }
        });

        walkTimeView = Utils.findRequiredView(source, R.id.tv_walk_time, "field 'tvWalkTime' " +
                "and method 'onDirectionsClicked'");
        target.tvWalkTime = Utils.castView(walkTimeView, R.id.tv_walk_time, "field 'tvWalkTime'", TextView.class);
        this.walkTimeView = walkTimeView;
        walkTimeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onDirectionsClicked();
            }
        });
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description,
                "field 'tvDescription'", TextView.class);

        // The directions icon has no fragment field; only its click is bound, and the view is kept
        // here for unbinding.
        View directions = Utils.findRequiredView(source, R.id.iv_directions, "method 'onDirectionsClicked'");
        this.directionsView = directions;
        directions.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onDirectionsClicked();
            }
        });

    }

    public void unbind() {
        NearbyPopupMenuFragment target = this.target;
        // A second unbind on the same binding fails here instead of touching already nulled views.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.toolbar = null;
        target.rvMenu = null;
        target.vpNearby = null;
        target.tvNearbyAddress = null;
        target.tvWalkTime = null;
        target.tvDescription = null;

        // Listeners are removed so the views no longer hold references back to the fragment.
        nearbyAddressView.setOnClickListener(null);
        nearbyAddressView = null;
        walkTimeView.setOnClickListener(null);
        walkTimeView = null;
        directionsView.setOnClickListener(null);
        directionsView = null;

    }
}
