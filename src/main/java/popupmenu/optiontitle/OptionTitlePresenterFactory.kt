/*
 * Exposes the injected implementation as the OptionTitlePresenter interface, unchanged.
 */
package popupmenu.optiontitle

class OptionTitlePresenterFactory {

    fun providePresenter(presenter: OptionTitlePresenterImpl) : OptionTitlePresenter {
        return presenter
    }

}
