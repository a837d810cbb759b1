/*
 * Display target that receives a plain title string from TitlePresenter.
 */
package app.menu.datetitle

interface TitleView {

    fun showTitle(title: String)
}
