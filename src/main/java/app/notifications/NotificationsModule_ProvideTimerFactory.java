/*
 * Supplies a Timer by calling the module's provideTimer on every get(), so each request creates a
 * new Timer with its own background thread; a null result throws NullPointerException.
 */
package app.notifications;

import java.util.Timer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsModule_ProvideTimerFactory implements Factory<Timer> {
  private final NotificationsModule module;

  public NotificationsModule_ProvideTimerFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public Timer get() {
    return proxyProvideTimer(module);
  }

  public static NotificationsModule_ProvideTimerFactory create(NotificationsModule module) {
    return new NotificationsModule_ProvideTimerFactory(module);
  }

  public static Timer proxyProvideTimer(NotificationsModule instance) {
    return Preconditions.checkNotNull(instance.provideTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
