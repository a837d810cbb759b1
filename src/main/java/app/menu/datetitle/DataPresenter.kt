/*
 * Contract for handing a TitleOption to something that renders it.
 */
package app.menu.datetitle

import app.ordering.option.TitleOption

interface DataPresenter {

    fun render(data: TitleOption)
}
