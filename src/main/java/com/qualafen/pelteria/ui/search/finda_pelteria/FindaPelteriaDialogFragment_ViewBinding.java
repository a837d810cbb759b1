/*
 * Wires the dialog's two buttons to the fragment's click methods and removes those listeners on
 * unbind. No fragment fields are set.
 */
package com.qualafen.pelteria.ui.search.finda_pelteria;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class FindaPelteriaDialogFragment_ViewBinding implements Unbinder {
  private FindaPelteriaDialogFragment target;
  
  private View maybeLaterView;
  
  private View okView;
  
  /**
   * Each view is kept in a field only so that unbind can detach its listener, which holds the
   * fragment.
   */
  public FindaPelteriaDialogFragment_ViewBinding(FindaPelteriaDialogFragment target, View source) {
    this.target = target;
    
    View view;
    view = Utils.findRequiredView(source, R.id.bt_maybe_later, "method 'onMaybeLaterClicked'");
    maybeLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onMaybeLaterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOkClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
  }
  
  @Override
  public void unbind() {
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    
    
    maybeLaterView.setOnClickListener(null);
    maybeLaterView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
