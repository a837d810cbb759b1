/*
 * Binds a section title model to a SectionTitleView by setting its text and choosing margins built
 * from dimension resources. The three spacing values and two Margins sets resolve lazily on the
 * first bind and are reused on every later bind.
 */
package app.di.menusection

import android.content.res.Resources
import app.popupmenu.model.UiPopupMenuSectionTitle
import app.ui.layout.Margins
import app.ui.view.getDimensionPx
import com.qualafen.pelteria.R

class SectionTitlePresenterImpl(
	private val view: SectionTitleView,
	private val resources: Resources

) : SectionTitlePresenter {
	private val spacingXxl by lazy {
		resources.getDimensionPx(R.dimen.spacing_xxl)
	}
	private val spacingXl by lazy { resources.getDimensionPx(R.dimen.spacing_xl) }
	private val spacingLarge by lazy {
		resources.getDimensionPx(R.dimen.spacing_large)
	}
	private val defaultMargins by lazy {
		Margins(
			start = spacingLarge,
			top = spacingXxl,
			end = spacingLarge,
			bottom = spacingXl
		)
	}
	private val compactMargins by lazy {
		Margins(
			start = spacingLarge,
			top = spacingXl,
			end = spacingLarge,
			bottom = spacingXl
		)
	}

	override fun bind(data: UiPopupMenuSectionTitle) {
		with(view) {
			setTitle(data.title)
			// The first item gets the larger spacing_xxl top gap. All others get a spacing_xl top
			// gap, with the same start, end and bottom.
			setMargins(if (data.isFirstItem) defaultMargins else compactMargins)
		}
	}
}
