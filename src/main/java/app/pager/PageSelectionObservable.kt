/*
 * Wraps ViewPager2 page-selection callbacks as an RxJava observable whose initial value is the
 * current item, followed by each newly selected position.
 */
package app.pager

import androidx.viewpager2.widget.ViewPager2
import io.reactivex.rxjava3.core.Observer

internal class PageSelectionObservable(
  private val viewPager: ViewPager2
) : com.jakewharton.rxbinding4.InitialValueObservable<Int>() {

  override fun subscribeListener(observer: Observer<in Int>) {
    val listener = PageChangeListener(viewPager, observer)
    // The disposable is handed to the observer before the callback is registered, so disposing it
    // unregisters the callback on the main thread.
    observer.onSubscribe(listener.disposable)
    viewPager.registerOnPageChangeCallback(listener)
  }

  override val initialValue: Int get() = viewPager.currentItem

  private class PageChangeListener(
    private val viewPager: ViewPager2,
    private val observer: Observer<in Int>
  ) : ViewPager2.OnPageChangeCallback() {

    // Unregisters this callback once the subscription is disposed.
    val disposable = object : io.reactivex.rxjava3.android.MainThreadDisposable() {
      override fun onDispose() {
        viewPager.unregisterOnPageChangeCallback(this@PageChangeListener)
      }
    }

    override fun onPageSelected(position: Int) {
      // Drops a selection that arrives after disposal but before unregistering has taken effect.
      if (!disposable.isDisposed) {
        observer.onNext(position)
      }
    }
  }
}
