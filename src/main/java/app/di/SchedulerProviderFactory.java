package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import scheduler.SchedulerProvider;

/**
 * Supplies SchedulerProvider by passing the injected Context to SchedulerProvider.from through the
 * module.
 */
public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  private final Provider<Context> provider;

  public SchedulerProviderFactory(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SchedulerProviderFactory create(AppModule module, Provider<Context> provider) {
    return new SchedulerProviderFactory(module, provider);
  }

  public static SchedulerProvider proxyProvideSchedulerProvider(AppModule instance, Context context) {
    // Throws NullPointerException with this message if from returns null.
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerProvider get() {
    return proxyProvideSchedulerProvider(module, provider.get());
  }
}
