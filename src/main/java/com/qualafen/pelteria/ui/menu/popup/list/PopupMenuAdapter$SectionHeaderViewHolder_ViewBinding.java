/*
 * Assigns the tv_title TextView under a source view to a SectionHeaderViewHolder's title, failing
 * through findRequiredViewAsType if it is absent or not a TextView, and clears it on unbind.
 */
package com.qualafen.pelteria.ui.menu.popup.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PopupMenuAdapter$SectionHeaderViewHolder_ViewBinding implements Unbinder {
  private PopupMenuAdapter.SectionHeaderViewHolder target;

  public PopupMenuAdapter$SectionHeaderViewHolder_ViewBinding(PopupMenuAdapter.SectionHeaderViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PopupMenuAdapter.SectionHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws at the check above.
    this.target = null;

    target.title = null;
  }
}
