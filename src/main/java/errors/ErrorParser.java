package errors;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.qualafen.pelteria.data.api.error.ApiError;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Turns the body of a failed REST call into an ApiError. The back-end sends its errors as
 * {"errors": ["message", ...]} or as {"errors": [{"message": "..."}, ...]}.
 */
public class ErrorParser {

    @Inject
    public ErrorParser() {
    }

    /**
     * Reads the messages of a JSON error body. A body that is not JSON throws JsonSyntaxException,
     * so the caller can fall back to parseRaw; JSON without an errors array gives no messages.
     */
    public ApiError parse(String body, int code) {
        final JsonElement root = JsonParser.parseString(body);
        if (!root.isJsonObject()) {
            throw new JsonSyntaxException("error body is not a JSON object: " + body);
        }
        final List<String> messages = new ArrayList<>();
        final JsonElement errors = ((JsonObject) root).get("errors");
        if (errors != null && errors.isJsonArray()) {
            for (JsonElement error : (JsonArray) errors) {
                if (error.isJsonPrimitive()) {
                    messages.add(error.getAsString());
                } else if (error.isJsonObject() && ((JsonObject) error).has("message")
                        && !((JsonObject) error).get("message").isJsonNull()) {
                    messages.add(((JsonObject) error).get("message").getAsString());
                }
            }
        }
        return new ApiError(code, messages.toArray(new String[0]));
    }

    /**
     * A body that is not JSON becomes the only error message, as it came.
     */
    public ApiError parseRaw(String body, int code) {
        return new ApiError(code, new String[]{body == null ? "" : body});
    }
}
