/*
 * The presenter contract for one commission fee row, which is given each CommissionFee to show.
 */
package app.di.commissionfee

import tortatec.model.CommissionFee

interface CommissionFeePresenter {

    fun present(data: CommissionFee)

}
