/*
 * Exposes a presenter through its contract type, returning the same instance.
 */
package app.menu.di

class MenuItemPresenterBinder {
    fun bind(presenter: MenuItemPresenter): MenuItemContract {
        return presenter
    }
}
