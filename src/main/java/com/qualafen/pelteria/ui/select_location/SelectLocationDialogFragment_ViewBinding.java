/*
 * Finds the location fragment's title and list views in the inflated layout and stores them in its
 * fields, then clears them on unbind.
 */
package com.qualafen.pelteria.ui.select_location;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class SelectLocationDialogFragment_ViewBinding implements Unbinder {
  private SelectLocationDialogFragment fragment;

  public SelectLocationDialogFragment_ViewBinding(SelectLocationDialogFragment fragment,
      View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and it
    // quotes the field name in the error.
    fragment.title = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_title, "field 'title'",
        TextView.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_list,
        "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectLocationDialogFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the stored fragment before the fields makes any repeated unbind throw instead of
    // clearing twice.
    this.fragment = null;

    fragment.title = null;
    fragment.recyclerView = null;
  }
}
