/*
 * Assigns the tv_name, tv_description and tv_price TextViews under a source view to
 * PopupMenuListItemView's fields, failing through findRequiredViewAsType when one is missing or
 * not a TextView; unbind clears all three.
 */
package com.qualafen.pelteria.ui.menu.popup.list.view.popup_menu_list_item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PopupMenuListItemView_ViewBinding implements Unbinder {
  private PopupMenuListItemView target;

  public PopupMenuListItemView_ViewBinding(PopupMenuListItemView target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'descriptionTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PopupMenuListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeat unbind throw IllegalStateException instead
    // of clearing twice.
    this.target = null;

    target.nameTv = null;
    target.descriptionTv = null;
    target.priceTv = null;
  }
}
