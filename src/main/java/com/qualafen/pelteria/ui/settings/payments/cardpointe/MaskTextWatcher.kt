package com.qualafen.pelteria.ui.settings.payments.cardpointe

import android.text.Editable
import android.text.TextWatcher

/**
 * '#' is a typed slot. Any other mask character is inserted automatically when typing goes past it.
 */
class MaskTextWatcher(private val mask: String) : TextWatcher {
    /**
     * append and insert fire afterTextChanged again, and this flag stops that nested call from
     * reformatting.
     */
    private var isFormatting: Boolean = false
    private var isDeleting: Boolean = false

    companion object {
        fun createZipMask() = MaskTextWatcher("#####-####")
    }

    override fun afterTextChanged(editable: Editable) {
        if (!isFormatting && !isDeleting) {
            isFormatting = true
            val length = editable.length

            // With "#####-####": "60601" stays as typed. With six digits and no hyphen, "606011"
            // becomes "60601-1". A hyphen typed there is the mask's own and stays alone.
            if (length < mask.length) { // only format while the text is shorter than the mask
                if (mask[length - 1] != '#' && editable[length - 1] != mask[length - 1]) {
                    editable.insert(length - 1, mask, length - 1, length)
                }
            }

            isFormatting = false
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // Fewer characters inserted than removed counts as deleting, so backspace can remove the
        // hyphen without it being re-added.
        isDeleting = count > after
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Nothing to do here
    }
}
