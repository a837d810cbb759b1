/*
 * Base fragment for feedback screens that share a comment field: after its view is created it
 * binds the views, caps the comment at 280 characters and keeps a counter label up to date.
 * Subclasses must call super.onViewCreated before they touch any bound field, and they must
 * implement submitFeedback.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.abs;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

/**
 * Base class for popup feedback fragments sharing a length-limited comment field with a character counter.
 */

abstract public class AbsMiriVanFragment extends Fragment {
    @BindView(R.id.et_comment)
    protected EditText etFeedback;
    @BindView(R.id.tv_characters)
    protected AppCompatTextView tvCharacters;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // LengthFilter truncates any input past 280 characters, so the counter can never show more
        // than 280.
        etFeedback.setFilters(new InputFilter[]{new InputFilter.LengthFilter(280)});

        // The counter starts at 0 whatever text the field holds; it is updated only on later
        // edits.
        tvCharacters.setText(getString(R.string.maximum_characters_text_field, 0));

        etFeedback.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length after each edit: typing "hello" shows 5, and pasting 300
                // characters shows 280 after the filter.
                tvCharacters.setText(getString(R.string.maximum_characters_text_field, s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Subclasses read the comment field here and pass it on.
     */
    abstract public void submitFeedback();
}
