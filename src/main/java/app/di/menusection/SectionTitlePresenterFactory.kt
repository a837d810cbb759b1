/*
 * Exposes a SectionTitlePresenterImpl as the SectionTitlePresenter interface and returns the same
 * instance unchanged.
 */
package app.di.menusection

class SectionTitlePresenterFactory {
	fun createPresenter(
		presenter: SectionTitlePresenterImpl
	): SectionTitlePresenter = presenter
}
