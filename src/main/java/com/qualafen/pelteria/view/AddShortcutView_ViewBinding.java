/*
 * Fills the icon and description fields of an AddShortcutView from a source view, and clears them
 * on unbind.
 */
package com.qualafen.pelteria.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class AddShortcutView_ViewBinding implements Unbinder {
  private AddShortcutView target;

  public AddShortcutView_ViewBinding(AddShortcutView target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the source, or if the view has the wrong
    // type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.android_icon, "field 'icon'", ImageView.class);
    target.shortcutDesciption = Utils.findRequiredViewAsType(source, R.id.shortcut_description, "field 'shortcutDesciption'", TextView.class);
  }

  @Override
  public void unbind() {
    AddShortcutView target = this.target;
    // Unbinding twice throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.shortcutDesciption = null;
  }
}
