/*
 * Display operations the presenter drives: list updates with an optional diff, progress toggling,
 * two forms of error output, and closing.
 */
package payment2

import androidx.recyclerview.widget.DiffUtil
import paymentselection.PaymentSelectionOption

interface PaymentSelectionView {

    fun updateCards(updatedCreditCards: List<PaymentSelectionOption>, diffResult: DiffUtil.DiffResult?)

    fun closeScreen()

    fun showErrorMessage(errorTitle: String, errorMessage: String)

    fun hideProgress()

    fun showProgress()

    fun showErrorDialog(errorTitle: String, errorMessage: String)
}
