/*
 * Shows one saved payment card row. bind looks up the child views, then fills in the card's
 * last-four text, type image, default marker and edit-mode controls, and wires click handlers that
 * pass the card's idValue to parentPresenter. imageLoader and parentPresenter must be injected
 * through inject before bind runs, because the image load and the listeners use them. The last
 * loaded image id is kept between binds, so rebinding to a card with the same image skips the
 * reload.
 */
package com.qualafen.pelteria.ui.settings.payments.list.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.card.CreditCard
import butterknife.ButterKnife
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import imageloading.ImageLoader
import javax.inject.Inject
import order.OrderDetailView

class PaymentCardView @JvmOverloads constructor(context: Context,
                                                val attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var parentPresenter: OrderDetailView

    private lateinit var tvCardTitle: TextView
    private lateinit var tvCardDefault: TextView
    private lateinit var rbDefaultCard: RadioButton
    private lateinit var cardTypeImage: ImageView
    private lateinit var deletePaymentButton: ImageButton
    /**
     * Holds the image id last given to imageLoader. It starts at 0, so a card whose
     * imageResIdValue is also 0 leaves the image untouched on its first bind.
     */
    private var cardImageResId: Int? = 0

    fun inject(injector: AndroidInjector<PaymentCardView>) = injector.inject(this)

    /**
     * A null card only repeats the view lookups and keeps the previous text, visibility and
     * listeners.
     */
    fun bind(creditCard: CreditCard?) {
        tvCardTitle = findViewById(R.id.tv_card_title)
        tvCardDefault = findViewById(R.id.tv_card_default)
        rbDefaultCard = findViewById(R.id.rb_default_card)
        deletePaymentButton = findViewById(R.id.delete_payment_btn)
        cardTypeImage = findViewById(R.id.iv_card_type)

        // Inside apply, this is the card, so each listener captures the card bound at this call.
        creditCard?.apply {

            // don't reload picture if we are rebinding the same picture
            if (cardImageResId == null || imageResIdValue != cardImageResId) {
                cardImageResId = imageResIdValue
                imageLoader.loadResource(cardImageResId ?: 0, cardTypeImage)
            }

            tvCardTitle.text = lastFourValue

            tvCardDefault.visibility = if (isDefaultCardValue) VISIBLE else GONE

            rbDefaultCard.isChecked = isDefaultCardValue

            // Editing mode swaps the default radio button for the delete button.
            rbDefaultCard.visibility = if (isEditing) GONE else VISIBLE

            deletePaymentButton.visibility = if (isEditing) VISIBLE else GONE
            deletePaymentButton.setOnClickListener { onDeleteClick(this) }

            setOnClickListener { onCardClick(this) }
            setOnLongClickListener { onCardLongClick(this) }
        }
    }

    private fun onDeleteClick(creditCard: CreditCard) {
        parentPresenter.removeItem(creditCard.idValue)
    }

    private fun onCardClick(creditCard: CreditCard) {
        parentPresenter.navigateToDetail(creditCard.idValue)
    }

    /**
     * Returning true marks the long press as consumed, so no click follows it.
     */
    private fun onCardLongClick(creditCard: CreditCard): Boolean {
        parentPresenter.removeItem(creditCard.idValue)
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }
}
