/*
 * Exposes the injected implementation as the SectionTitlePresenter interface, unchanged.
 */
package app.events.sectiontitle

class SectionTitlePresenterFactory {

    fun providePresenter(presenter: SectionTitlePresenterImpl): SectionTitlePresenter {
        return presenter
    }

}
