/*
 * Binds EventSelectorLayout's recyclerView to the child with id recyclerview, failing if it is
 * missing or not a RecyclerView. unbind clears that field once; a second call throws
 * IllegalStateException.
 */
package com.qualafen.pelteria.ui.myfooda.eventselector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class EventSelectorLayout_ViewBinding implements Unbinder {
  private EventSelectorLayout target;

  public EventSelectorLayout_ViewBinding(EventSelectorLayout target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventSelectorLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
