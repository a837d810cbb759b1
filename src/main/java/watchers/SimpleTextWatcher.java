package watchers;

import android.text.Editable;
import android.text.TextWatcher;

/** TextWatcher that hands the field's whole text to {@link #onTextChanged(String)} after each edit. */
public abstract class SimpleTextWatcher implements TextWatcher {

    public abstract void onTextChanged(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextChanged(s.toString());
    }
}
