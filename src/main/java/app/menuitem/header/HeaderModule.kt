/*
 * Binds HeaderPresenter to HeaderPresenterImpl by returning the given implementation as is.
 */
package app.menuitem.header

class HeaderModule {

    fun createPresenter(presenter: HeaderPresenterImpl): HeaderPresenter {
        return presenter
    }
}
