/*
 * Retrofit call adapter that wraps each raw Call in an ApiCall. ApiCall forwards the synchronous
 * methods straight to the delegate. For enqueue, it moves every callback onto callbackExecutor,
 * reports transport failures to RemoteLogger, and turns non-2xx responses into failures carrying
 * either a parsed ApiError or an IOException, logging each one to CrashLogger. The factory's
 * collaborators are shared by every ApiCall it builds and by their clones. Only enqueue gets this
 * extra handling.
 */
package network.retrofit;

import com.google.gson.JsonSyntaxException;
import com.qualafen.pelteria.data.api.error.ApiError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import crashreport.CrashLogger;
import errors.ErrorParser;
import app.common.pair.AnalyticsEvent;
import app.logging.RemoteLogger;
import okhttp3.Request;
import app.order.session.SessionManager;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Callback;

/**
 * Wraps every call whose return type is raw retrofit2.Call. All other return types are declined.
 */
public final class ApiCallAdapterFactory extends retrofit2.CallAdapter.Factory {
    private final Executor callbackExecutor;
    private final ErrorParser errorParser;
    private final CrashLogger analytics;
    private final SessionManager logger;
    private final RemoteLogger reporter;

    public ApiCallAdapterFactory(Executor callbackExecutor,
      ErrorParser errorParser, CrashLogger analytics, SessionManager logger, RemoteLogger reporter) {
        this.callbackExecutor = callbackExecutor;
        this.errorParser = errorParser;
        this.analytics = analytics;
        this.logger = logger;
        this.reporter = reporter;
    }

    @Override
    public retrofit2.CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // getRawType strips type arguments, so Call<User> matches. Returning null lets Retrofit
        // try the next registered adapter factory.
        if (retrofit2.CallAdapter.Factory.getRawType(returnType) != retrofit2.Call.class) {
            return null;
        }

        // responseType() reports this type to Retrofit, which chooses the body converter from it.
        final Type responseType = CallUtils.getCallResponseType(returnType);

        return new retrofit2.CallAdapter<Object, retrofit2.Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public retrofit2.Call<Object> adapt(retrofit2.Call<Object> call) {
                return new ApiCall<>(ApiCallAdapterFactory.this.callbackExecutor, ApiCallAdapterFactory.this.errorParser, call, analytics, logger, reporter);
            }
        };
    }

    static final class ApiCall<T> implements retrofit2.Call<T> {
        final Executor callbackExecutor;
        final ErrorParser errorParser;
        final retrofit2.Call<T> delegate;
        final CrashLogger analytics;
        final SessionManager logger;
        private final RemoteLogger reporter;

        ApiCall(Executor callbackExecutor, ErrorParser errorParser,
          retrofit2.Call<T> delegate, CrashLogger analytics, SessionManager logger, RemoteLogger reporter) {
            this.callbackExecutor = callbackExecutor;
            this.errorParser = errorParser;
            this.delegate = delegate;
            this.analytics = analytics;
            this.logger = logger;
            this.reporter = reporter;
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        /**
         * execute skips the executor, the error parsing and the logging, so synchronous callers
         * receive the raw Response, error responses included.
         */
        @Override
        public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public okio.Timeout timeout() {
            return delegate.timeout();
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            CallUtils.checkNotNull(callback, "callback == null");

            delegate.enqueue(new Callback<T>() {

                @Override
                public void onFailure(final retrofit2.Call<T> call, final Throwable t) {
                    // Both delegate callbacks are posted to callbackExecutor, so the caller's
                    // Callback runs there instead of on the delegate's thread.
                    callbackExecutor.execute(() -> handleFailure(t, call, callback));
                }

                @Override
                public void onResponse(final retrofit2.Call<T> call, final Response<T> response) {
                    callbackExecutor.execute(() -> handleResponse(callback, response, call));
                }

                private void handleFailure(final Throwable t, final retrofit2.Call<T> call, final Callback<T> callback) {
                    reporter.logError("network_exception", t,
                      new AnalyticsEvent("reason", t.getMessage()),
                      new AnalyticsEvent("url", call.request().url()));
                    // The wrapper is passed back instead of the delegate, so the caller sees the
                    // same Call object it enqueued.
                    callback.onFailure(ApiCall.this, t);
                }

                private void handleResponse(final Callback<T> callback, final Response<T> response, final retrofit2.Call<T> call) {
                    // A cancel that lands after the response arrived, but before the executor ran
                    // this task, is reported as an IOException failure instead of a response.
                    if (delegate.isCanceled()) {
                        callback.onFailure(ApiCall.this, new IOException("Canceled"));
                        return;
                    }
                    if (response.isSuccessful()) {
                        callback.onResponse(ApiCall.this, response);
                    } else {
                        Exception error;
                        // These stay null until they are read. If reading the body throws first,
                        // all three reach the logger as null.
                        String stringBody = null;
                        String method = null;
                        String url = null;
                        try {
                            stringBody = response.errorBody().string();
                            ApiError apiError;
                            url = response.raw().request().url().toString();
                            method = response.raw().request().method();
                            try {
                                // parse is tried first. If the body is not valid JSON, parseRaw
                                // builds the ApiError from the raw text instead. Either way, the
                                // caller receives that ApiError as the failure.
                                apiError = errorParser.parse(stringBody, response.code());
                                method = response.raw().request().method();
                            } catch (JsonSyntaxException jsonException) {
                                apiError = errorParser.parseRaw(stringBody, response.code());
                            }
                            analytics.logException(apiError, response.code(), method, url, stringBody);
                            callback.onFailure(ApiCall.this, apiError);
                            return;
                        } catch (Exception e) {
                            error = e;
                        }

                        analytics.logException(error, response.code(), method, url, stringBody);
                        // Status 999 is what the interceptors answer when the request threw; the
                        // caller gets it as an IOException failure, like a network error.
                        if (response.code() == 999) {
                            callback.onFailure(ApiCall.this, new IOException("can't parse"));
                            return;
                        }
                        // Status 600 becomes an ApiError built from the code only. Any other
                        // status that reaches this point, such as a 500 with an unreadable body,
                        // ends as IOException("can't parse").
                        if (response.code() == 600) {
                            callback.onFailure(ApiCall.this, new ApiError(response.code()));
                        } else {
                            callback.onFailure(ApiCall.this, new IOException("can't parse"));
                        }
                    }
                }
            });
        }

        @Override
        public retrofit2.Call<T> clone() {
            // The copy wraps a clone of the delegate with the same collaborators, so it keeps the
            // same error handling and can be enqueued again.
            return new ApiCall<>(callbackExecutor, errorParser, delegate.clone(), analytics, logger, reporter);
        }

    }
}
