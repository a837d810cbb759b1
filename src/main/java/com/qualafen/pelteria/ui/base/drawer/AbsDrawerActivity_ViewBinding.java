/*
 * Links an AbsDrawerActivity to its inflated views. The constructor finds five required views,
 * writes them into the activity's fields, and puts a debounced click listener on the hamburger
 * that calls onMenuButtonClick. unbind reverses this and may be called only once.
 */
package com.qualafen.pelteria.ui.base.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.qualafen.pelteria.R;

public class AbsDrawerActivity_ViewBinding implements Unbinder {

    private AbsDrawerActivity target;

    private View viewHamburger;

    public AbsDrawerActivity_ViewBinding(final AbsDrawerActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type. The quoted string
        // names the field for that error.
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'root'", DrawerLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        // The hamburger is both a field and a click target. It is found once, cast to ImageView
        // separately, and kept in viewHamburger so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.bt_hamburger, "field 'btHamburger' and method 'onMenuButtonClick'");
        target.btHamburger = Utils.castView(view, R.id.bt_hamburger, "field 'btHamburger'", ImageView.class);
        viewHamburger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared before the fields are nulled, and a second
        // call throws. Nulling the fields and removing the listener keeps neither side holding the
        // other.
        AbsDrawerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationView = null;
        target.root = null;
        target.version = null;
        target.title = null;
        target.btHamburger = null;

        viewHamburger.setOnClickListener(null);
        viewHamburger = null;
    }
}
