package accounttitle

/**
 * Defines the interface for account title views
 */
interface AccountTitleView {
    /**
     * Sets the given [title] to be displayed by this view
     */
    fun showTitle(title: String)
}
