package app.di.commissionfee

/**
 * The commission fee row as its presenter sees it.
 */
interface CommissionFeeSource {

    fun show(commissionFeeMessage: String)

}
