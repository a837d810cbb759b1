/*
 * Renders a TitleOption by passing only its title to a TitleView.
 */
package app.menu.datetitle

import app.ordering.option.TitleOption

class TitlePresenter(private val view: TitleView) : DataPresenter {

    override fun render(data: TitleOption) {
        view.showTitle(data.title)
    }
}
