package encoding;

import java.io.IOException;

/**
 * An object encoder encodes instances of a particular type of object.
 */
public interface ObjectEncoder<T> {

    /**
     * Encodes an instance of the object type that this encoder encodes.
     */
    void encode(Object object, Object context) throws IOException;
}
