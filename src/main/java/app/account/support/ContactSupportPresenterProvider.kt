/*
 * Exposes the injected implementation as its interface type, returning the same instance.
 */
package app.account.support

class ContactSupportPresenterProvider {

    fun providePresenter(presenter: ContactSupportPresenterImpl): ContactSupportPresenter {
        return presenter
    }

}
