package encoding;

import java.io.IOException;

/**
 * A typed encoder encodes instances of a particular type of object.
 */
public interface TypedEncoder<T> {

    /**
     * Encodes an instance of the object type that this encoder encodes.
     */
    void encode(Object object, Object context) throws IOException;
}
