/*
 * On each subscribe, attaches the observer to the source and then pushes the current value to it,
 * so every subscriber receives that value.
 */
package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

abstract class ValueObservable<T : Any> : Observable<T>() {

    protected abstract val value: T
    protected abstract fun subscribeSource(observer: Observer<in T>)

    override fun subscribeActual(observer: Observer<in T>) {
        subscribeSource(observer)
        observer.onNext(value)
    }
}
