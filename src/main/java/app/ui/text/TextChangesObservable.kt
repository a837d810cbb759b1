/*
 * Exposes a TextView's text as an RxJava stream that emits the new text after each edit, while
 * value reads the current text on demand. Each subscription creates its own watcher. The watcher
 * is handed to the observer as its disposable and then attached to the view.
 */
package app.ui.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.rxjava3.core.Observer
import app.rx.ValueObservable
import app.task.OneShotTask

internal class TextChangesObservable(
    private val view: TextView
) : ValueObservable<CharSequence>() {
    override fun subscribeSource(observer: Observer<in CharSequence>) {
        val listener = TextChangedListener(view, observer)
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override val value: CharSequence get() = view.text

    private class TextChangedListener(
        private val view: TextView,
        private val observer: Observer<in CharSequence>
    ) : OneShotTask(), TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Text is only forwarded while the subscription is not disposed.
            if (!isDisposed) {
                observer.onNext(s)
            }
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun doWork() {
            view.removeTextChangedListener(this)
        }
    }
}
