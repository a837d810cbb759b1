package encoding;

import java.io.IOException;

/**
 * This interface defines methods for adding fields and their values to the sink.
 */
public interface FieldValueSink {
    /**
     * Adds a field with an int value.
     */
    FieldValueSink addInt(FieldDescriptor field, int value) throws IOException;

    /**
     * Adds a field with a long value.
     */
    FieldValueSink addLong(FieldDescriptor field, long value) throws IOException;

    /**
     * Adds a field with a double value.
     */
    FieldValueSink addDouble(FieldDescriptor field, double value) throws IOException;

    /**
     * Adds a field with a boolean value.
     */
    FieldValueSink addBoolean(FieldDescriptor field, boolean value) throws IOException;

    /**
     * Adds a field with an object value.
     */
    FieldValueSink addObject(FieldDescriptor field, Object value) throws IOException;
}
