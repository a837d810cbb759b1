/*
 * Connects CompletionFeedbackDialogFragment to its inflated layout: the constructor looks up the
 * image and two text views and puts a click handler on the close icon; unbind undoes all of it.
 */
package com.qualafen.pelteria.ui.popup_feedback.completion_fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class CompletionFeedbackDialogFragment_ViewBinding implements Unbinder {
  private CompletionFeedbackDialogFragment target;

  private View closeView;

  public CompletionFeedbackDialogFragment_ViewBinding(final CompletionFeedbackDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted text names the field in that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    closeView = view;
    // The debouncing listener drops taps that follow one another too quickly, so onCloseClicked is
    // not called twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompletionFeedbackDialogFragment target = this.target;
    // A second unbind throws, because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Removing the listener stops the close view from keeping a reference to the fragment through
    // the anonymous listener.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
