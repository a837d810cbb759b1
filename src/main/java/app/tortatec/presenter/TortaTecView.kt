/*
 * View contract TortaTecPresenterImpl uses to display a bound TortaTecItem.
 */
package app.tortatec.presenter

import tortatec.model.TortaTecItem

interface TortaTecView {
    fun showData(data: TortaTecItem)
}
