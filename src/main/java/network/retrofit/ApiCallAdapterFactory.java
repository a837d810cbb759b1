package network.retrofit;

import com.google.gson.JsonSyntaxException;
import com.qualafen.pelteria.data.api.error.ApiError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import crashreport.CrashLogger;
import errors.ErrorParser;
import events.AnalyticsEvent;
import app.logging.RemoteLogger;
import okhttp3.Request;
import app.order.session.SessionManager;

import yt.e0_2;
import yt.f0_2;
import yt.f_2;

/**
 * Wraps every call whose return type is raw yt.d_2. All other return types are declined.
 */
public final class ApiCallAdapterFactory extends yt.e_2.a_2 {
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
    public yt.e_2<?, ?> a(Type returnType, Annotation[] annotations, f0_2 retrofit) {
        // Returning null declines this return type so that another factory can adapt it.
        if (yt.e_2.a_2.c(returnType) != yt.d_2.class) {
            return null;
        }

        final Type responseType = CallUtils.getCallResponseType(returnType);

        return new yt.e_2<Object, yt.d_2<?>>() {
            @Override
            public Type a() {
                return responseType;
            }

            @Override
            public yt.d_2<Object> b(yt.d_2<Object> call) {
                return new ApiCall<>(ApiCallAdapterFactory.this.callbackExecutor, ApiCallAdapterFactory.this.errorParser, call, analytics, logger, reporter);
            }
        };
    }

    /**
     * Cancel, state and request pass straight to the delegate. Only u0 changes behaviour: it moves
     * results onto callbackExecutor and turns error responses into ApiError or IOException
     * failures.
     */
    static final class ApiCall<T> implements yt.d_2<T> {
        final Executor callbackExecutor;
        final ErrorParser errorParser;
        final yt.d_2<T> delegate;
        final CrashLogger analytics;
        final SessionManager logger;
        private final RemoteLogger reporter;

        ApiCall(Executor callbackExecutor, ErrorParser errorParser,
          yt.d_2<T> delegate, CrashLogger analytics, SessionManager logger, RemoteLogger reporter) {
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

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public void u0(final f_2<T> callback) {
            // A null callback is rejected before anything is enqueued on the delegate.
            CallUtils.checkNotNull(callback, "callback == null");

            delegate.u0(new f_2<T>() {

                @Override
                public void a(final yt.d_2<T> call, final Throwable t) {
                    // Both outcomes reach the caller on callbackExecutor, not on the thread the
                    // delegate calls back on.
                    callbackExecutor.execute(() -> handleFailure(t, call, callback));
                }

                @Override
                public void b(final yt.d_2<T> call, final e0_2<T> response) {
                    callbackExecutor.execute(() -> handleResponse(callback, response, call));
                }

                private void handleFailure(final Throwable t, final yt.d_2<T> call, final f_2<T> callback) {
                    reporter.logError("network_exception", t,
                      new AnalyticsEvent("reason", t.getMessage()),
                      new AnalyticsEvent("url", call.request().url()));
                    callback.a(ApiCall.this, t);
                }

                private void handleResponse(final f_2<T> callback, final e0_2<T> response, final yt.d_2<T> call) {
                    // A response that arrives after cancel is reported as an
                    // IOException("Canceled") failure, even if it was successful.
                    if (delegate.isCanceled()) {
                        callback.a(ApiCall.this, new IOException("Canceled"));
                        return;
                    }
                    // Successful responses are passed through untouched. Only failed responses are
                    // parsed below.
                    if (response.e()) {
                        callback.b(ApiCall.this, response);
                    } else {
                        Exception error;
                        String stringBody = null;
                        String method = null;
                        String url = null;
                        // If reading the body, URL or method throws, control jumps to the catch.
                        // Anything not yet read stays null and is logged as null.
                        try {
                            stringBody = response.d().string();
                            ApiError apiError;
                            url = response.g().request().url().toString();
                            method = response.g().request().method();
                            // A body that is not valid JSON falls back to parseRaw, so malformed
                            // error bodies still produce an ApiError.
                            try {
                                apiError = errorParser.parse(stringBody, response.b());
                                method = response.g().request().method();
                            } catch (JsonSyntaxException jsonException) {
                                apiError = errorParser.parseRaw(stringBody, response.b());
                            }
                            // A parsed error is logged and delivered here. The return skips the
                            // generic handling below.
                            analytics.logException(apiError, response.b(), method, url, stringBody);
                            callback.a(call, apiError);
                            return;
                        } catch (Exception e) {
                            error = e;
                        }

                        // This point is reached only when reading or parsing threw. The logged
                        // values may be partial or null.
                        analytics.logException(error, response.b(), method, url, stringBody);
                        // For this status the caller's callback never runs, so anything waiting on
                        // it is never completed.
                        if (response.b() == 999) {
                            // this status is logged but not passed to the callback
                            return;
                        }
                        // Status 600 becomes an ApiError that carries only the code. Every other
                        // unparseable failure becomes IOException("can't parse").
                        if (response.b() == 600) {
                            callback.a(ApiCall.this, new ApiError(response.b()));
                        } else {
                            callback.a(ApiCall.this, new IOException("can't parse"));
                        }
                    }
                }
            });
        }

        @Override
        public yt.d_2<T> clone() {
            // The clone wraps the delegate's clone, so it keeps the same executor, parsing and
            // logging.
            return new ApiCall<>(callbackExecutor, errorParser, delegate.clone(), analytics, logger, reporter);
        }

    }
}
