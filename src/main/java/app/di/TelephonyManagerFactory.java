/*
 * Supplies TelephonyManager by passing a Context from its provider to
 * ProviderModule.provideTelephonyManager and rejecting a null result.
 */
package app.di;

import android.content.Context;
import android.telephony.TelephonyManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelephonyManagerFactory implements Factory<TelephonyManager> {
  private final ProviderModule module;

  private final Provider<Context> provider;

  public TelephonyManagerFactory(ProviderModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TelephonyManagerFactory create(ProviderModule module,
      Provider<Context> provider) {
    return new TelephonyManagerFactory(module, provider);
  }

  public static TelephonyManager proxyProvideTelephonyManager(ProviderModule instance,
      Context context) {
    // checkNotNull turns a null TelephonyManager into a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideTelephonyManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TelephonyManager get() {
    // Reads the Context on each call.
    return proxyProvideTelephonyManager(module, provider.get());
  }
}
