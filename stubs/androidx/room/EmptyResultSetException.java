// Stands in for androidx.room.EmptyResultSetException of androidx.room:room-rxjava2 (2.2.5 not
// served): thrown by a DAO query that must return one row when it finds none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
