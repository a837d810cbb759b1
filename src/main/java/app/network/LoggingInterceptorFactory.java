package app.network;

import app.logging.RequestLogger;
import okhttp3.Interceptor;
import zr.a_2;

/**
 * Supplies an Interceptor from provideRestTokenInterceptor, which takes a RequestLogger.
 * InterceptorFactory also yields Interceptor, so the two differ only by module method.
 */
public final class LoggingInterceptorFactory implements jq.c_2<Interceptor> {
  private final RestApiModule module;

  private final a_2<RequestLogger> loggerProvider;

  public LoggingInterceptorFactory(RestApiModule module,
      a_2<RequestLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  public static LoggingInterceptorFactory create(RestApiModule module,
      a_2<RequestLogger> loggerProvider) {
    return new LoggingInterceptorFactory(module, loggerProvider);
  }

  public static Interceptor provideLoggingInterceptor(RestApiModule instance,
      RequestLogger logger) {
    return jq.e_2.c(instance.provideRestTokenInterceptor(logger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Interceptor get() {
    return provideLoggingInterceptor(module, loggerProvider.get());
  }
}
