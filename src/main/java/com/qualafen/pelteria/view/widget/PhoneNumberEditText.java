/*
 * Single-line phone keypad input that formats the number as it is typed for the default locale's
 * country.
 */
package com.qualafen.pelteria.view.widget;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.di.LocaleConstants;

public class PhoneNumberEditText extends AppCompatEditText {

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setInputType(InputType.TYPE_CLASS_PHONE);
        setMaxLines(1);

        // The country is read once here, so later changes to defaultLocale don't reach existing
        // fields.
        addTextChangedListener(new PhoneNumberFormattingTextWatcher(LocaleConstants.defaultLocale.getCountry()));
    }
}
