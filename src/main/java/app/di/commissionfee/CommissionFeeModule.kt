package app.di.commissionfee

class CommissionFeeModule {

    /**
     * Returns the model as the presenter interface, so the view sees only CommissionFeePresenter.
     */
    fun createPresenter(model: CommissionFeeModel): CommissionFeePresenter {
        return model
    }

}
