/*
 * Sends log events to a remote collector. Public log methods build a field map, either through
 * LogPayloadBuilder or from level, message and AnalyticsEvent pairs, and pass it to enqueue.
 * enqueue serializes the map with Gson into FluentLogDao and then calls flush. flush empties the
 * store into one list that sendBatch posts asynchronously through Retrofit. The flushing flag is
 * shared state guarding the flush step within enqueue.
 */
package app.logging;

import app.common.pair.AnalyticsEvent;
import app.api.service.LogSender;
import app.cart.dao.FluentLogDao;
import com.google.gson.Gson;
import timber.log.Timber;
import app.popup.FluentLogEntity;
import api.UserApi;
import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each event is stored first, then every stored entry is taken from the store and posted as one
 * batch to the collector.
 */
public class RemoteLogger {
    private final FluentLogDao store;
    /**
     * Built once in the constructor from a Retrofit client whose OkHttp client runs every request
     * through LogCollectorHost.
     */
    private LogSender service;
    private final Gson serializer;
    private LogPayloadBuilder payloadBuilder;
    private boolean flushing;

    public RemoteLogger(FluentLogDao store, Gson serializer, LogPayloadBuilder payloadBuilder) {
        this.store = store;
        this.serializer = serializer;
        this.payloadBuilder = payloadBuilder;

        // Retrofit.Builder needs a base URL to build; the collector URL itself is passed on each
        // sendLog call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://localhost.com")
                .client(new OkHttpClient.Builder().addInterceptor(new LogCollectorHost()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        this.service = new LogSender(retrofit.create(UserApi.class));
    }

    /**
     * Each stored entry gets a random UUID id and the JSON text of the map. Since flush runs right
     * after the insert, the entry usually leaves the store in the same call, together with any
     * entries still there.
     */
    private void enqueue(Map<String, Object> fields) {
        FluentLogEntity entity = new FluentLogEntity(UUID.randomUUID().toString(),
                serializer.toJson(fields));
        store.insertLog(entity);
        // Skip the flush when one is already in progress
        if (!flushing) {
            flushing = true;
            flush();
            flushing = false;
        }
    }

    /**
     * Analytics pairs with a null value are skipped. Keys are put after the standard fields, so a
     * pair keyed device_id replaces the device id; log_id is added by the callers afterwards and
     * so always wins.
     */
    private LogEvent newEvent(String message, String level, AnalyticsEvent... analyticsEvents) {
        LogEvent builder = payloadBuilder.newEventBuilder(level, message);
        for (AnalyticsEvent ae : analyticsEvents) {
            Object value = ae.getValue();
            if (value != null) {
                builder.withField(ae.getKey(), value);
            }
        }
        return builder;
    }

    private Map<String, Object> deserialize(String json) {
        // With a raw Map.class Gson reads JSON numbers as Double, so a status of 500 is sent as
        // 500.0.
        return serializer.fromJson(json, Map.class);
    }

    /**
     * Reads every stored entry, deletes them from the store and sends them in one request. An
     * empty store still sends an empty list.
     */
    private void flush() {
        List<FluentLogEntity> logs = store.getAllLogs();
        // Entries are deleted before the request is made; onFailure only reports through Timber.e
        // and does not store them again.
        store.deleteLogs(logs);
        List<Map<String, Object>> payload = new ArrayList<>();
        for (FluentLogEntity log : logs) {
            payload.add(deserialize(log.getPayload()));
        }
        sendBatch(payload);
    }

    private void sendBatch(List<Map<String, Object>> payload) {
        // Call.enqueue returns at once and runs a callback later; neither callback touches the
        // store.
        service.sendLog("https://endpoint2.collection.us2.sumologic.com/receiver/v1/http/YOUR_COLLECTOR_TOKEN", payload).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Timber.e(t);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Timber.d(response.message());
            }
        });
    }


    public void logError(String message, Throwable exception, AnalyticsEvent... analyticsEvents) {
        // The same log_id goes into the event and the Timber message, so a local stack trace can
        // be matched to the remote entry.
        String logId = UUID.randomUUID().toString();
        Map<String, Object> map = newEvent(message, "ERROR", analyticsEvents)
                .withField("log_id", logId).getFields();
        enqueue(map);
        // The event is sent whether or not there is an exception; the Throwable only reaches
        // Timber, not the remote fields.
        if (exception != null) {
            Timber.e(exception, "Error LogId: %s", logId);
        }
    }

    public void logErrorMessage(String message, AnalyticsEvent... analyticsEvents) {
        logError(message, null, analyticsEvents);
    }

    /**
     * Same as logError at INFO level, with the exception sent to Timber.i.
     */
    public void logInfo(String message, Throwable exception, AnalyticsEvent... analyticsEvents) {
        String logId = UUID.randomUUID().toString();
        Map<String, Object> map = newEvent(message, "INFO", analyticsEvents)
                .withField("log_id", logId).getFields();
        enqueue(map);
        if (exception != null) {
            Timber.i(exception, "Info LogId: %s", logId);
        }
    }

    public void logInfoMessage(String message, AnalyticsEvent... analyticsEvents) {
        logInfo(message, null, analyticsEvents);
    }

    /**
     * The API and GraphQL methods pass straight through to the matching LogPayloadBuilder build
     * method and enqueue its map.
     */
    public void logApiFailure(String method, String url, Map<String, Object> params, Map<String, Object> errorBody, int status, long timeline) {
        enqueue(payloadBuilder.buildApiFailure(method, url, params, errorBody, status, timeline));
    }

    public void logApiSuccess(String method, String url, Map<String, Object> params, int status, long timeline) {
        enqueue(payloadBuilder.buildApiSuccess(method, url, params, status, timeline));
    }

    public void logGraphQlOperationError(String graphQlResultId, GraphQLOperationErrorResponse errorResponse, IGraphQLOperation operation) {
        enqueue(payloadBuilder.buildGraphQlOperationError(graphQlResultId, errorResponse, operation));
    }

    public void logGraphQlProtocolError(String graphQlResultId, GraphQLProtocolErrorResponse errorResponse, IGraphQLOperation operation, String response) {
        enqueue(payloadBuilder.buildGraphQlProtocolError(graphQlResultId, errorResponse, operation, response));
    }

    public void logGraphQlResult(IGraphQLOperation operation, String graphQLResultId, int totalErrorCount, Map<String, Object> params, int status, long timeline) {
        enqueue(payloadBuilder.buildGraphQlResult(operation, graphQLResultId, totalErrorCount, params, status, timeline));
    }

    public void logWarn(String message, Throwable exception, AnalyticsEvent... analyticsEvents) {
        String logId = UUID.randomUUID().toString();
        Map<String, Object> map = newEvent(message, "WARN", analyticsEvents)
                .withField("log_id", logId).getFields();
        enqueue(map);
        if (exception != null) {
            Timber.w(exception, "Warn LogId: %s", logId);
        }
    }

    public void logWarnMessage(String message, AnalyticsEvent... analyticsEvents) {
        logWarn(message, null, analyticsEvents);
    }
}
