package app.pager

import androidx.viewpager2.widget.ViewPager2
import xq.Observer

internal class PageSelectionObservable(
  private val viewPager: ViewPager2
) : xc.a_2<Int>() {

  /**
   * The observer receives the disposable before the callback is registered, and disposing it later
   * removes this listener from the pager.
   */
  override fun o0(observer: Observer<in Int>) {
    val listener = PageChangeListener(viewPager, observer)
    observer.onSubscribe(listener.disposable)
    viewPager.registerOnPageChangeCallback(listener)
  }

  override fun n0(): Int = viewPager.currentItem

  /**
   * Each subscriber gets its own callback, so disposing one subscription unregisters only that
   * subscriber's callback.
   */
  private class PageChangeListener(
    private val viewPager: ViewPager2,
    private val observer: Observer<in Int>
  ) : ViewPager2.OnPageChangeCallback() {

    // Unregisters this callback once the subscription is disposed.
    val disposable = object : yq.a_2() {
      override fun h() {
        viewPager.unregisterOnPageChangeCallback(this@PageChangeListener)
      }
    }

    override fun onPageSelected(position: Int) {
      if (!disposable.d()) {
        observer.onNext(position)
      }
    }
  }
}
