/*
 * Observable whose subclasses hand out a Disposable through a consumer; collect() captures it with
 * a ConnectConsumer and returns it.
 */
package observables;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.util.ConnectConsumer;

public abstract class CollectingObservable<T> extends Observable<T> {

    public final Disposable collect() {
        ConnectConsumer consumer = new ConnectConsumer();
        // collectWith must deliver the Disposable before returning, or consumer.disposable is
        // still null when read.
        collectWith(consumer);
        return consumer.disposable;
    }

    // The given consumer receives the Disposable that collect() returns.
    public abstract void collectWith(Consumer<? super Disposable> disposableConsumer);
}
