/*
 * Converts HTTP and GraphQL traffic into RemoteLogger calls. Request bodies and error bodies are
 * read as JSON objects and turned into nested maps by parseObject and parseArray, with scalar
 * values under a fixed set of keys replaced by FILTERED. logGraphQlResult drives the GraphQL path:
 * it tags one result with a fresh id, logs a summary event, and then logs one event per protocol
 * error and per operation error under that id.
 */
package app.logging;

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation;
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse;

import com.google.gson.Gson;
import app.password.validation.CollectionUtils;
import app.password.validation.StringUtils;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Call;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestLogger {

    private final RemoteLogger logger;
    private final Gson serializer;

    public RequestLogger(RemoteLogger logger, Gson serializer) {
        this.logger = logger;
        this.serializer = serializer;
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. Only a top-level JSON object
     * is kept. An empty body gives null, and a body such as a=1 or a JSON array fails parsing and
     * also gives null, so the event goes out without request_params.
     */
    private Map<String, Object> readBody(RequestBody body) {
        if (body == null) {
            return null;
        }
        try {
            final Buffer buffer = new Buffer();
            body.writeTo(buffer);
            String json = buffer.readUtf8();
            if (StringUtils.isEmpty(json)) {
                return null;
            }
            return parseObject(new JSONObject(json));
        } catch (IOException | JSONException e) {}
        return null;
    }

    /**
     * Like readBody for an error body string; invalid JSON or a non-object top level yields null.
     */
    private Map<String, Object> parseJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            return parseObject(new JSONObject(json));
        } catch (JSONException e) {}
        return null;
    }

    /**
     * Nested objects and arrays are converted recursively; scalars are added as they are, with no
     * key to check for masking.
     */
    private List<Object> parseArray(JSONArray array) throws JSONException {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object obj = array.get(i);
            if (obj instanceof JSONObject) {
                items.add(parseObject((JSONObject) obj));
            } else if (obj instanceof JSONArray) {
                items.add(parseArray((JSONArray) obj));
            } else {
                items.add(obj);
            }
        }
        return items;
    }

    // Values under these keys are masked before they are logged
    private boolean isSensitiveKey(String key) {
        // Matching is exact and case-sensitive, so Password or card_number is not masked.
        switch (key) {
            case "cvv":
            case "digits":
            case "expiration_date":
            case "number":
            case "username":
            case "password":
            case "email":
                return true;
            default:
                return false;
        }
    }

    /**
     * Only a scalar under a listed key is masked; an object or array under it is converted as
     * usual. For example {"card":{"number":"1234","cvv":"999"},"qty":2} becomes
     * {card={number=FILTERED, cvv=FILTERED}, qty=2}.
     */
    public Map<String, Object> parseObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        final Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            final Object value = jsonObject.get(key);
            if (value instanceof JSONObject) {
                map.put(key, parseObject((JSONObject) value));
            } else if (value instanceof JSONArray) {
                map.put(key, parseArray((JSONArray) value));
            } else {
                map.put(key, isSensitiveKey(key) ? "FILTERED" : jsonObject.get(key));
            }
        }
        return map;
    }

    public void logApiFailure(String method, String url, RequestBody body, String errorBody, int status, long timeline) {
        logger.logApiFailure(method, url, readBody(body), parseJson(errorBody), status, timeline);
    }

    public void logApiSuccess(String method, String url, RequestBody body, int status, long timeline) {
        logger.logApiSuccess(method, url, readBody(body), status, timeline);
    }

    public void logGraphQlOperationError(String graphQlResultId, GraphQLOperationErrorResponse error, IGraphQLOperation operation) {
        logger.logGraphQlOperationError(graphQlResultId, error, operation);
    }

    /**
     * The whole response is serialized once and the same JSON is attached to every protocol error
     * event; an empty error list logs nothing.
     */
    public void logGraphQlProtocolErrors(String graphQlResultId, List<GraphQLProtocolErrorResponse> errors, Object response, IGraphQLOperation operation) {
        if (!CollectionUtils.isEmpty(errors)) {
            String data = this.serializer.toJson(response);
            for (GraphQLProtocolErrorResponse error : errors) {
                logger.logGraphQlProtocolError(graphQlResultId, error, operation, data);
            }
        }
    }

    public void logGraphQlResult(Call call, BaseGraphQLResponse response, IGraphQLOperation operation, int status, long timeline) {
        // This id ties the summary event to every error event logged below.
        String graphQlResultId = UUID.randomUUID().toString();
        IGraphQLOperationResponseWrapper jsonData = response.getData();
        List<GraphQLProtocolErrorResponse> protocolErrors = response.getErrors();
        List<GraphQLOperationErrorResponse> operationErrors = null;

        Map<String, GraphQLOperationErrorResponse> map = null;
        if (jsonData != null) {
            operationErrors = new ArrayList<>(jsonData.getErrorMap().values());
        }
        // For example, 2 protocol errors and 3 operation errors give total_error_count 5.
        int totalCount = CollectionUtils.size(protocolErrors) + CollectionUtils.size(operationErrors);
        // The summary event is enqueued before the error events, and its request_params come from
        // the OkHttp request body of the call.
        logger.logGraphQlResult(operation, graphQlResultId, totalCount, readBody(call.request().body()), status, timeline);
        logGraphQlProtocolErrors(graphQlResultId, protocolErrors, response, operation);
        if (jsonData != null) {
            map = jsonData.getErrorMap();
        }
        // One event is logged per entry in the error map; the map key itself is not logged, only
        // the error response.
        if (!CollectionUtils.isMapEmpty(map)) {
            for (String errMsg : map.keySet()) {
                GraphQLOperationErrorResponse errResponse = map.get(errMsg);
                logGraphQlOperationError(graphQlResultId, errResponse, operation);
            }
        }
    }
}
