/*
 * Observes ViewPager2 page selections, starting with the current page.
 */
package app.pager

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.pageSelections(): com.jakewharton.rxbinding4.InitialValueObservable<Int> = PageSelectionObservable(this)
