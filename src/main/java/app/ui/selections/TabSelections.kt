/*
 * Wraps a TabLayout's selections in an RxJava Observable: each subscriber gets its own listener,
 * the currently selected tab at once, then every later selection until disposal removes the
 * listener.
 */
package app.ui.selections

import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Emits the selected tab on subscribe (when one is selected) and then every newly selected tab.
 */
fun TabLayout.tabSelections(): Observable<TabLayout.Tab> = TabSelectionObservable(this)

private class TabSelectionObservable(
  private val tabLayout: TabLayout
) : Observable<TabLayout.Tab>() {

  override fun subscribeActual(observer: Observer<in TabLayout.Tab>) {
    val listener = Listener(tabLayout, observer)
    // onSubscribe comes first so the observer holds the disposable before any tab reaches it.
    observer.onSubscribe(listener)
    tabLayout.addOnTabSelectedListener(listener)
    // With no tab selected the position is -1, getTabAt returns null and nothing is emitted.
    tabLayout.getTabAt(tabLayout.selectedTabPosition)?.let(observer::onNext)
  }

  /**
   * Disposing the subscription removes this listener from the layout.
   */
  private class Listener(
    private val tabLayout: TabLayout,
    private val observer: Observer<in TabLayout.Tab>
  ) : MainThreadDisposable(), TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
      if (!isDisposed) {
        observer.onNext(tab)
      }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onDispose() {
      tabLayout.removeOnTabSelectedListener(this)
    }
  }
}
