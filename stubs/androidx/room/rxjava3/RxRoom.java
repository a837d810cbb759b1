// Stands in for androidx.room.rxjava3.RxRoom (artifact androidx.room:room-rxjava3, not served at a
// version that matches room-runtime 2.2.5). Only createSingle, the one member the DAOs call.
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public class RxRoom {

    /** Runs the query on every subscription; whatever the callable throws reaches onError. */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
