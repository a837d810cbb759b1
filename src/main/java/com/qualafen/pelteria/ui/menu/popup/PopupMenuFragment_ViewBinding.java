/*
 * Looks up toolbar, backdrop, rv_popup_menu and swipe_to_refresh under a source view and assigns
 * them to PopupMenuFragment's fields; findRequiredViewAsType fails with an exception when any of
 * them is missing or of another type. unbind nulls target before the four fields, so calling it a
 * second time throws IllegalStateException.
 */
package com.qualafen.pelteria.ui.menu.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PopupMenuFragment_ViewBinding implements Unbinder {
  private PopupMenuFragment target;

  public PopupMenuFragment_ViewBinding(PopupMenuFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_popup_menu, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'refreshLayout'", androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PopupMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.backdrop = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
