/*
 * Turns REST calls, GraphQL results and GraphQL errors into flat field maps for remote logging.
 * Every build method starts from newEventBuilder, which stamps device, app version, network,
 * lifecycle id and, when present, the order token. Each build method then adds its own keys and
 * returns the event's live map. Error and GraphQL events get a fresh random log_id, and GraphQL
 * result and error events share the graphql_result_id the caller passes, which links them.
 */
package app.logging;

import app.connectivity.NetworkStatus;
import app.order.session.SessionManager;
import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse;
import device.info.DeviceInfoProvider;

import java.util.Map;
import java.util.UUID;

public class LogPayloadBuilder {

    private final SessionManager sessionManager;
    private final DeviceInfoProvider appInfo;
    private final NetworkStatus networkInfo;
    /**
     * Comes from the constructor's sessionId and is the same on every event this builder makes, so
     * it groups all events of one builder instance.
     */
    private final String lifecycleId;

    public LogPayloadBuilder(SessionManager sessionManager, DeviceInfoProvider appInfoProvider, NetworkStatus connectivityNetworkStatus, String sessionId) {
        this.sessionManager = sessionManager;
        appInfo = appInfoProvider;
        networkInfo = connectivityNetworkStatus;
        lifecycleId = sessionId;
    }

    /**
     * Builds an ERROR api_failure event; request_params and response_params are added only when
     * their maps are non-null, so absent bodies leave the keys out rather than storing null.
     */
    public Map<String, Object> buildApiFailure(String method, String url, Map<String, Object> params, Map<String, Object> errorbody, int status, long timeline) {
        String logId = UUID.randomUUID().toString();
        LogEvent builder = newEventBuilder("ERROR", "api_failure")
                .withField("method", method)
                .withField("url", url)
                .withField("status", status)
                .withField("api_type", "api_rest")
                .withField("timeline", timeline)
                .withField("log_id", logId);
        if (params != null) {
            builder.withField("request_params", params);
        }
        if (errorbody != null) {
            builder.withField("response_params", errorbody);
        }
        return builder.getFields();
    }

    /**
     * Same shape as buildApiFailure at INFO level, but with no log_id and no response body.
     */
    public Map<String, Object> buildApiSuccess(String method, String url, Map<String, Object> params, int status, long timeline) {
        LogEvent builder = newEventBuilder("INFO", "api_success")
                .withField("method", method)
                .withField("url", url)
                .withField("status", status)
                .withField("api_type", "api_rest")
                .withField("timeline", timeline);
        if (params != null) {
            builder.withField("request_params", params);
        }
        return builder.getFields();
    }

    /**
     * Device, network and order token are read on every call, so a change in connectivity or
     * session shows up in the next event. Callers add their keys afterwards, and a later withField
     * with a key used here, such as device_id, would replace it.
     */
    public LogEvent newEventBuilder(String level, String message) {
        String orderToken = sessionManager.getOrderToken();
        LogEvent builder = new LogEvent(level, message)
                .withField("device_id", appInfo.getDeviceId())
                .withField("network", networkInfo.getConnectionType())
                .withField("app_version", appInfo.getVersionName())
                .withField("previous_app_version", appInfo.getPreviousAppVersionName())
                .withField("app_version_code", appInfo.getVersionCode())
                .withField("previous_app_version_code", appInfo.getOldPreviousVersion())
                .withField("device_os_version", appInfo.getOsVersion())
                .withField("device_os_version_int", appInfo.getSdkVersion())
                .withField("lifecycle_id", lifecycleId);

        // user_id holds the order token; with no token the key is omitted, not set to null.
        if (orderToken != null) {
            builder.withField("user_id", orderToken);
        }

        return builder;
    }

    /**
     * error and operation are dereferenced, so both must be non-null. The error's code goes under
     * status, the same key REST events use for the HTTP status.
     */
    public Map<String, Object> buildGraphQlOperationError(String graphQLResutId, GraphQLOperationErrorResponse error, IGraphQLOperation operation) {
        String logId = UUID.randomUUID().toString();
        return newEventBuilder("ERROR", "graphql_operation_error")
                .withField("graphql_result_id", graphQLResutId)
                .withField("operation_error", error.getMessage())
                .withField("status", error.getCode())
                .withField("log_id", logId)
                .withField("graphql_definition", operation.getName())
                .withField("query_type", operation.getOperationType()).getFields();
    }

    public Map<String, Object> buildGraphQlProtocolError(String graphQLResutId, GraphQLProtocolErrorResponse error, IGraphQLOperation operation, String jsonData) {
        String logId = UUID.randomUUID().toString();
        LogEvent event = newEventBuilder("ERROR", "graphql_protocol_error")
                .withField("graphql_result_id", graphQLResutId)
                .withField("protocol_error", error.getMessage())
                .withField("log_id", logId)
                .withField("graphql_definition", operation.getName())
                .withField("query_type", operation.getOperationType());
        // The raw response JSON goes in as a string here, whereas REST failures put a parsed map
        // under the same response_params key.
        if (jsonData != null) {
            event.withField("response_params", jsonData);
        }
        return event.getFields();
    }

    /**
     * api_type api_graphql separates these from REST events; total_error_count is stored as given,
     * and RequestLogger passes protocol plus operation errors.
     */
    public Map<String, Object> buildGraphQlResult(IGraphQLOperation operation, String graphQLResutId, int totalErrorCount, Map<String, Object> params, int status, long timeline) {
        String logId = UUID.randomUUID().toString();
        LogEvent event = newEventBuilder("INFO", "graphql_result")
                .withField("graphql_definition", operation.getName())
                .withField("query_type", operation.getOperationType())
                .withField("graphql_result_id", graphQLResutId)
                .withField("api_type", "api_graphql")
                .withField("status", status)
                .withField("timeline", timeline)
                .withField("log_id", logId)
                .withField("total_error_count", totalErrorCount);
        if (params != null) {
            event.withField("request_params", params);
        }
        return event.getFields();
    }
}
