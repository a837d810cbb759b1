/*
 * Wires the paging view's three child views by id and sends retry clicks to onRetryClicked; unbind
 * undoes all of it. A missing view or a wrong type throws at construction, naming the field.
 */
package com.qualafen.pelteria.view.list.paging;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PagingProgressView_ViewBinding implements Unbinder {
  private PagingProgressView target;

  private View retryButtonView;

  public PagingProgressView_ViewBinding(final PagingProgressView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'textView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'retry' and method 'onRetryClicked'");
    target.retry = Utils.castView(view, R.id.retry_button, "field 'retry'", Button.class);
    // Kept separately because unbind nulls target.retry but still has to remove this listener.
    retryButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PagingProgressView target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.progressBar = null;
    target.retry = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
