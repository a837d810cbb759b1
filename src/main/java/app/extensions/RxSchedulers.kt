/*
 * Shorthands that move RxJava 3 streams between schedulers. The observeOn variants deliver
 * downstream events on the Android main thread, and the subscribeOn variants run the upstream
 * subscription on the io or computation pool. Each returns a new stream that does nothing until
 * subscribed, and chaining one of each gives background work with main-thread results.
 */
package app.extensions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.schedulers.Schedulers

fun Completable.observeOnMainCompletable(): Completable = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.observeOnMainObservable(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.observeOnMainSingle(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.subscribeOnComputationSingle(): Single<T> = subscribeOn(Schedulers.computation())

fun Completable.subscribeOnIoCompletable(): Completable = subscribeOn(Schedulers.io())

fun <T : Any> Observable<T>.subscribeOnIoObservable(): Observable<T> = subscribeOn(Schedulers.io())

fun <T : Any> Single<T>.subscribeOnIoSingle(): Single<T> = subscribeOn(Schedulers.io())
