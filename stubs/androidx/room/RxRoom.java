// Stands in for androidx.room.RxRoom of androidx.room:room-rxjava2 (RxJava 2); the served 2.0.0
// lacks createSingle and 2.2.5 is not served. Only createSingle, the one member the DAOs call.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class RxRoom {

    /** Runs the query on every subscription; whatever the callable throws reaches onError. */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
