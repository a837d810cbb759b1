/*
 * Presenter contract for one reward entry: its data, claim clicks, and window attach and detach
 * events.
 */
package di.module

import app.model.timing.TimedRecord

interface RewardsPresenter {
    fun onClaimClicked()
    fun setData(data: TimedRecord)
    fun onAttachedToWindow()
    fun onDetachedFromWindow()
}
