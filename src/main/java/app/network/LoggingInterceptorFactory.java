/*
 * Supplies an Interceptor made by RestApiModule.provideRestTokenInterceptor from a RequestLogger,
 * which is fetched anew on each get().
 */
package app.network;

import app.logging.RequestLogger;
import okhttp3.Interceptor;
import javax.inject.Provider;

public final class LoggingInterceptorFactory implements dagger.internal.Factory<Interceptor> {
  private final RestApiModule module;

  private final Provider<RequestLogger> loggerProvider;

  public LoggingInterceptorFactory(RestApiModule module,
      Provider<RequestLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  public static LoggingInterceptorFactory create(RestApiModule module,
      Provider<RequestLogger> loggerProvider) {
    return new LoggingInterceptorFactory(module, loggerProvider);
  }

  public static Interceptor provideLoggingInterceptor(RestApiModule instance,
      RequestLogger logger) {
    // The static form takes the module and a ready RequestLogger; a null result raises
    // NullPointerException with this message, so the caller never receives null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideRestTokenInterceptor(logger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Interceptor get() {
    return provideLoggingInterceptor(module, loggerProvider.get());
  }
}
