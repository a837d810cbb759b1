/*
 * Returns the same TitlePresenter instance, typed as DataPresenter, without wrapping it.
 */
package app.menu.datetitle

class PresenterFactory {

    fun toPresenter(presenter: TitlePresenter): DataPresenter = presenter
}
