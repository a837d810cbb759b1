// Stand-in base of the Bolt consumer SDK's card fields (CCConsumer*EditText): an AppCompat EditText
// (so a TextInputLayout's box style, with room for its label, reaches it) that tells its one change
// listener after each edit.
package com.bolt.consumersdk.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

abstract class CCConsumerEditText extends AppCompatEditText {
  private CCConsumerTextChangeListener changeListener;

  CCConsumerEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override public void afterTextChanged(Editable s) {
        if (changeListener != null) changeListener.onTextChanged();
      }
    });
  }

  void setChangeListener(CCConsumerTextChangeListener listener) {
    changeListener = listener;
  }

  /** The field's digits, without spaces, slashes or dashes. */
  String digits() {
    return getText() == null ? "" : getText().toString().replaceAll("\\D", "");
  }
}
