package encoding;

import java.io.IOException;

/**
 * The context to which to encode objects.
 */
public interface ObjectEncoderContext {

    /**
     * Both methods return an ObjectEncoderContext, so calls can be chained.
     */
    ObjectEncoderContext name(String name) throws IOException;

    ObjectEncoderContext inline(boolean inline) throws IOException;
}
