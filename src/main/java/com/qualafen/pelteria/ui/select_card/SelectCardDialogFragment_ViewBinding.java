/*
 * Finds the card fragment's title and list views in the inflated layout and stores them in its
 * fields, then clears them on unbind.
 */
package com.qualafen.pelteria.ui.select_card;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class SelectCardDialogFragment_ViewBinding implements Unbinder {
  private SelectCardDialogFragment fragment;

  public SelectCardDialogFragment_ViewBinding(SelectCardDialogFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if the id is missing or holds another view type, and the
    // quoted field name appears in that error.
    fragment.title = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_title, "field 'title'",
        TextView.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_list,
        "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCardDialogFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored fragment first makes a second unbind call hit the exception above.
    this.fragment = null;

    fragment.title = null;
    fragment.recyclerView = null;
  }
}
