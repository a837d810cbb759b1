/*
 * Shows the commission fee line as a text view. bindData passes the fee to an injected
 * CommissionFeePresenter, and show replaces the whole text with the message. inject must be called
 * before bindData, because presenter is lateinit.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.commission_fee

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.di.commissionfee.CommissionFeePresenter
import app.di.commissionfee.CommissionFeeSource
import dagger.android.AndroidInjector
import javax.inject.Inject
import tortatec.model.CommissionFee

class CommissionFeeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), CommissionFeeSource {

    @Inject
    lateinit var presenter: CommissionFeePresenter

    fun inject(injector: AndroidInjector<CommissionFeeView>) {
        injector.inject(this)
    }

    override fun show(commissionFeeMessage: String) {
        text = commissionFeeMessage
    }

    fun bindData(data: CommissionFee) {
        presenter.present(data)
    }
}
