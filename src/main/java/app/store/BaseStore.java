/*
 * Base for stores that are at once an RxJava Observable and an Observer of T.
 */
package app.store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public abstract class BaseStore<T> extends Observable<T> implements Observer<T> {}
