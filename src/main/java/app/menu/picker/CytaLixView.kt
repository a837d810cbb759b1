package app.menu.picker

import app.ordering.option.DisplayOption
import app.ordering.option.Option

/**
 * Display view for [CytaLixPresenter].
 */
interface CytaLixView {

    /**
     * Show the given menu options.
     */
    fun showMenus(model: List<Option>)

    /**
     * Show the given location options.
     */
    fun showLocations(model: List<DisplayOption>)

    /**
     * Close the picker.
     */
    fun close()

}
