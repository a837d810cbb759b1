/*
 * Fills the location settings activity's view fields from an inflated layout and wires its edit
 * button and floating action button to the activity's click handlers; unbind reverses both. The
 * superclass constructor runs first and binds the drawer base fields, while unbind clears this
 * class's fields before calling the superclass, so the two layers unbind in the opposite order to
 * how they were bound.
 */
package com.qualafen.pelteria.ui.settings.location;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.base.drawer.AbsDrawerActivity_ViewBinding;

public class SettingsLocationActivity_ViewBinding extends AbsDrawerActivity_ViewBinding {
  /**
   * Doubles as the bound flag: unbind nulls it, so a second unbind throws.
   */
  private SettingsLocationActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View editButtonView;

  /**
   * Same role for the floating action button.
   */
  private View fabView;

  public SettingsLocationActivity_ViewBinding(final SettingsLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.location_list, "field 'recyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editButton' and method 'editButtonClicked'");
    target.editButton = Utils.castView(view, R.id.edit_btn, "field 'editButton'", Button.class);
    editButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid repeated taps
    // do not each reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editButtonClicked();
      }
    });
    target.emptyLocationsTv = Utils.findRequiredViewAsType(source, R.id.tv_empty_locations, "field 'emptyLocationsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SettingsLocationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.drawerLayout = null;
    target.editButton = null;
    target.emptyLocationsTv = null;
    target.fab = null;
    target.rootLayout = null;

    // Listeners are removed because each one holds the activity as its target.
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    fabView.setOnClickListener(null);
    fabView = null;

    super.unbind();
  }
}
