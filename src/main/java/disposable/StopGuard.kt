package disposable

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The Disposable a polling Observable hands to its observer. Disposing it clears [disposables],
 * cancelling the requests and timers registered there, and marks the guard as stopped so the
 * chain checking [isDisposed] emits nothing more.
 */
class StopGuard(private val disposables: CompositeDisposable) : Disposable {

    @Volatile
    private var disposed = false

    override fun dispose() {
        disposed = true
        disposables.clear()
    }

    override fun isDisposed(): Boolean = disposed
}
