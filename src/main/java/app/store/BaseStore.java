package app.store;

import reactive.Observable;
import reactive.Observer;

/**
 * Subclasses act as both an Observable and an Observer of the same type T.
 */
public abstract class BaseStore<T> extends Observable<T> implements Observer<T> {}
