/*
 * Connects the fragment's list, message text and OK/Cancel buttons to views found in the inflated
 * dialog layout, and undoes this on unbind. The constructor fills the target's fields and sets
 * click listeners that call onOkClicked and onCancelClicked. unbind clears the fields and both
 * listeners.
 */
package com.qualafen.pelteria.ui.evnerel.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class DeliveryMenuItemOptionsDialogFragment_ViewBinding implements Unbinder {
  private DeliveryMenuItemOptionsDialogFragment target;

  private View okView;

  private View cancelView;

  public DeliveryMenuItemOptionsDialogFragment_ViewBinding(
      final DeliveryMenuItemOptionsDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, so a layout change fails here, at
    // binding time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rv'", RecyclerView.class);
    target.required = Utils.findRequiredViewAsType(source, R.id.tv_required, "field 'required'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOkClicked'");
    okView = view;
    // Repeated clicks in quick succession are ignored, so a double tap confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryMenuItemOptionsDialogFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.required = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
