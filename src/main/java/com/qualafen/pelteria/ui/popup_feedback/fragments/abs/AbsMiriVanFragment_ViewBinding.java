/*
 * Binds and clears the two comment-related views of AbsMiriVanFragment. Subclass bindings call
 * this constructor first and this unbind last.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.abs;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class AbsMiriVanFragment_ViewBinding implements Unbinder {
  private AbsMiriVanFragment target;

  public AbsMiriVanFragment_ViewBinding(AbsMiriVanFragment target, View source) {
    this.target = target;

    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etFeedback'", EditText.class);
    target.tvCharacters = Utils.findRequiredViewAsType(source, R.id.tv_characters, "field 'tvCharacters'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AbsMiriVanFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;
    target.tvCharacters = null;
  }
}
