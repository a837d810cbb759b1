/*
 * Supplies RedemptionPoller from three providers: each get() reads the client, the validator and
 * the logger, then calls AppModule.provideNotificationScheduler. Because that module method
 * creates a new Timer each time, every get() call on this factory yields a poller with its own
 * timer thread.
 */
package app.di;

import app.api.service.RewardsApiClient;
import app.logging.RemoteLogger;
import app.rewards2.RedemptionPoller;
import app.validation.ResponseValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationSchedulerFactory implements Factory<RedemptionPoller> {
  private final AppModule module;

  private final Provider<RewardsApiClient> rewardsApiClientProvider;

  private final Provider<ResponseValidator> responseValidatorProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public NotificationSchedulerFactory(AppModule module,
      Provider<RewardsApiClient> rewardsApiClientProvider,
      Provider<ResponseValidator> responseValidatorProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.module = module;
    this.rewardsApiClientProvider = rewardsApiClientProvider;
    this.responseValidatorProvider = responseValidatorProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  public static NotificationSchedulerFactory create(AppModule module,
      Provider<RewardsApiClient> rewardsApiClientProvider,
      Provider<ResponseValidator> responseValidatorProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new NotificationSchedulerFactory(module, rewardsApiClientProvider, responseValidatorProvider, remoteLoggerProvider);
  }

  public static RedemptionPoller proxyProvideNotificationScheduler(AppModule instance,
      RewardsApiClient rewardsApiClient, ResponseValidator responseValidator,
      RemoteLogger remoteLogger) {
    // Forwards the three arguments in the module method's order and throws a NullPointerException
    // with this message if the result is null.
    return Preconditions.checkNotNull(instance.provideNotificationScheduler(rewardsApiClient, responseValidator, remoteLogger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RedemptionPoller get() {
    // The providers are read in the order client, validator, logger, matching the proxy's
    // parameters. Each is read again on every call.
    return proxyProvideNotificationScheduler(module, rewardsApiClientProvider.get(), responseValidatorProvider.get(), remoteLoggerProvider.get());
  }
}
