/*
 * Display operations the section title presenter calls for the title and subtitle.
 */
package app.events.sectiontitle

interface SectionTitleView {

    fun showTitle(title: String)
    fun showSubtitle(subtitle: String)
    fun hideSubtitle()
}
