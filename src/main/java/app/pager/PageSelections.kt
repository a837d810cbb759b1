package app.pager

import androidx.viewpager2.widget.ViewPager2

/**
 * Each call creates a new observable, and every subscription registers its own page callback.
 */
fun ViewPager2.pageSelections(): xc.a_2<Int> = PageSelectionObservable(this)
