/*
 * Produces Branch on demand, using a Context read from its provider and the module's
 * provideBranch; a null result is rejected.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.branch.referral.Branch;

/**
 * Supplies Branch by passing the injected Context to Branch.getAutoInstance through the module.
 */
public final class ProvideBranchFactory implements Factory<Branch> {
  private final AppModule module;

  private final Provider<Context> provider;

  public ProvideBranchFactory(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideBranchFactory create(AppModule module, Provider<Context> provider) {
    return new ProvideBranchFactory(module, provider);
  }

  public static Branch proxyProvideBranch(AppModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message if no Branch instance comes
    // back.
    return Preconditions.checkNotNull(instance.provideBranch(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Branch get() {
    // Reads the Context afresh each time; this factory stores nothing between calls.
    return proxyProvideBranch(module, provider.get());
  }
}
