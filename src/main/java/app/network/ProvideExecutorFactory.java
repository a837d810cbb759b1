/*
 * Dagger factory that asks ExecutorModule for an Executor on each get() call, so every call yields
 * a new MainThreadExecutor.
 */
package app.network;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ProvideExecutorFactory implements Factory<Executor> {
  private final ExecutorModule module;

  public ProvideExecutorFactory(ExecutorModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideExecutor(module);
  }

  public static ProvideExecutorFactory create(ExecutorModule module) {
    return new ProvideExecutorFactory(module);
  }

  public static Executor provideExecutor(ExecutorModule instance) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
