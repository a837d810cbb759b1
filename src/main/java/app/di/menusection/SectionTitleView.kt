/*
 * View side of the section title presenter, which accepts title text and margins.
 */
package app.di.menusection

import app.ui.layout.Margins

interface SectionTitleView {
	fun setTitle(title: String)
	fun setMargins(margins: Margins)
}
