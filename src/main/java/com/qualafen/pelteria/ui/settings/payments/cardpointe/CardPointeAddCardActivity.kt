/*
 * Screen where the user enters a card number, expiry date, CVV and postcode for a CardPointe card.
 * Each card field revalidates as it changes and keeps an error on itself while invalid, and the
 * postcode is masked to #####-#### and checked against postcodeRegex. Submit rechecks every field,
 * copies the values into a CCConsumerCardInfo and passes it to the presenter. The result arrives
 * through showCardToken, which returns it to the caller and closes the screen.
 */
package com.qualafen.pelteria.ui.settings.payments.cardpointe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import app.databinding.CardPointeAddCardBinding
import app.di.settings.CardPointeAddCardPresenter
import app.di.settings.CardPointeAddCardView
import com.bolt.consumersdk.domain.CCConsumerCardInfo
import com.qualafen.pelteria.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import allalor.BaseActivity

class CardPointeAddCardActivity : BaseActivity(), CardPointeAddCardView {

    companion object {
        /**
         * Five digits, optionally followed by a hyphen and four more: "60601" and "60601-1234"
         * match, "60601-1" and "6060" do not.
         */
        val postcodeRegex = "^[0-9]{5}(?:-[0-9]{4})?$".toRegex()
    }

    @Inject lateinit var cardpointePresenter: CardPointeAddCardPresenter

    private var binding: CardPointeAddCardBinding? = null
    /**
     * Throws if read before onCreate assigns binding.
     */
    private val requireBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while card
        // data is on screen, and it is set before the content view is attached.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)

        binding = CardPointeAddCardBinding.inflate(layoutInflater)
        AndroidInjection.inject(this)
        setContentView(requireBinding.root)

        requireBinding.titleText.text = getString(R.string.card_details_title)
        requireBinding.saveBtn.text = getString(R.string.add_card)
        requireBinding.saveBtn.visibility = View.VISIBLE

        requireBinding.btBack.setOnClickListener { onBackClicked() }
        requireBinding.saveBtn.setOnClickListener { onSubmitClicked() }
        requireBinding.etCreditCardNumber.setCreditCardTextChangeListener { validateCardNumber() }
        requireBinding.etExpirationDate.setExpirationDateTextChangeListener { validateExpirationDate() }
        requireBinding.etCvv.setCvvTextChangeListener { validateCvv() }

        requireBinding.etPostcode.addTextChangedListener(MaskTextWatcher.createZipMask())
        requireBinding.etPostcode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Flags the field on every change that leaves a non-matching value, including
                // partial input such as "606".
                if (postcodeRegex.matches(s.toString()).not()) {
                    requireBinding.etPostcode.error = getString(R.string.postcode_not_valid)
                }
            }

        })
    }

    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onSubmitClicked() {
        //validate data on UI
        if (requireBinding.etCreditCardNumber.error != null || requireBinding.etCreditCardNumber.text.toString().isEmpty()) {
            showError(getString(R.string.card_invalid))
            return
        }

        if (requireBinding.etExpirationDate.error != null || requireBinding.etExpirationDate.text.toString().isEmpty()) {
            showError(getString(R.string.date_not_valid))
            return
        }

        if (requireBinding.etCvv.error != null || requireBinding.etCvv.text.toString().isEmpty()) {
            showError(getString(R.string.cvv_not_valid))
            return
        }

        // The postcode is rechecked with the regex here instead of being read from the field's
        // error.
        if (postcodeRegex.matches(requireBinding.etPostcode.text.toString()).not()) {
            showError(getString(R.string.postcode_not_valid))
            return
        }

        // Each card field writes its own value into the card info object, and only the postcode is
        // copied as plain text.
        val ccConsumerCardInfo = CCConsumerCardInfo()
        requireBinding.etCreditCardNumber.setCardNumberOnCardInfo(ccConsumerCardInfo)
        requireBinding.etExpirationDate.setExpirationDateOnCardInfo(ccConsumerCardInfo)
        requireBinding.etCvv.setCvvCodeOnCardInfo(ccConsumerCardInfo)
        ccConsumerCardInfo.postalCode = requireBinding.etPostcode.text.toString()

        cardpointePresenter.addCard(ccConsumerCardInfo)
    }

    private fun validateCardNumber() {
        // An empty field counts as not invalid, so a cleared field shows no error while typing,
        // and onSubmitClicked catches emptiness separately.
        if (requireBinding.etCreditCardNumber.isCardNumberValid ||
            requireBinding.etCreditCardNumber.text?.length == 0
        ) {
            requireBinding.etCreditCardNumber.error = null
        } else {
            requireBinding.etCreditCardNumber.error = getString(R.string.card_invalid)
        }
    }

    private fun validateExpirationDate() {
        if (requireBinding.etExpirationDate.isExpirationDateValid ||
            requireBinding.etExpirationDate.text?.length == 0
        ) {
            requireBinding.etExpirationDate.error = null
        } else {
            requireBinding.etExpirationDate.error = getString(R.string.date_not_valid)
        }
    }

    private fun validateCvv() {
        if (requireBinding.etCvv.isCvvCodeValid ||
            requireBinding.etCvv.text?.length == 0
        ) {
            requireBinding.etCvv.error = null
        } else {
            requireBinding.etCvv.error = getString(R.string.cvv_not_valid)
        }
    }

    override fun showCardToken(cardToken: String, expirationDate: String, zipCode: String) {
        val data: Intent = Intent().apply {
            // The "card_number" extra carries the token received, not the typed number, and the
            // caller reads these three keys from the result intent.
            putExtra("card_number", cardToken)
            putExtra("card_expiration_date", expirationDate)
            putExtra("zip_code", zipCode)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
