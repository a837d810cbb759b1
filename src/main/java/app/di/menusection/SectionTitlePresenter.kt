/*
 * Contract for pushing a popup menu section title model into a view.
 */
package app.di.menusection

import app.popupmenu.model.UiPopupMenuSectionTitle

interface SectionTitlePresenter {
	fun bind(data: UiPopupMenuSectionTitle)
}
