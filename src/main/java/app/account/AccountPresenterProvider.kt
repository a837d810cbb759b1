/*
 * Exposes the concrete account presenter under its AccountPickerPresenter interface, returning the
 * same instance.
 */
package app.account

class AccountPresenterProvider {
    fun providePresenter(presenter: AccountPickerPresenterImpl) : AccountPickerPresenter {
        return presenter
    }
}
