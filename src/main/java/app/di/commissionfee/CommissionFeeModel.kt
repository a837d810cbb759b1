package app.di.commissionfee

import tortatec.model.CommissionFee

/**
 * Shows the fee text of each bound row on the view it was built with.
 */
class CommissionFeeModel(

    private val view: CommissionFeeSource

) : CommissionFeePresenter {

    override fun present(data: CommissionFee) {
        view.show(data.commissionFeeText)
    }

}
