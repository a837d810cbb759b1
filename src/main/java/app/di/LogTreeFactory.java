package app.di;

import crashreport.CrashLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Unlike the other factories here, this one reads from RemoteConfigModule, not AppModule.
 */
public final class LogTreeFactory implements Factory<timber.log.Timber.Tree> {
  private final RemoteConfigModule module;

  private final Provider<CrashLogger> provider;

  public LogTreeFactory(RemoteConfigModule module, Provider<CrashLogger> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public timber.log.Timber.Tree get() {
    // Each call yields a distinct object, because provideLogTree always constructs a new adapter.
    return provide(module, provider.get());
  }

  public static LogTreeFactory create(RemoteConfigModule module,
      Provider<CrashLogger> provider) {
    return new LogTreeFactory(module, provider);
  }

  public static timber.log.Timber.Tree provide(RemoteConfigModule module, CrashLogger crashLogger) {
    // provideLogTree never returns null, so this check cannot fail with the shown module.
    return Preconditions.checkNotNull(module.provideLogTree(crashLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
