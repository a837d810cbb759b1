/*
 * Dagger factory that builds a fresh HeaderData on every get() call, pairing the header view and
 * the Resources that its two providers supply at that moment. Nothing is cached here, so any
 * scoping has to come from the component that uses this factory.
 */
package app.di.orderdetails;

import android.content.res.Resources;

import dagger.internal.Factory;
import orderdetails.OrderDetailsHeaderView;

import javax.inject.Provider;

public final class HeaderDataProvider implements Factory<HeaderData> {
  private final Provider<OrderDetailsHeaderView> viewProvider;

  private final Provider<Resources> resourcesProvider;

  public HeaderDataProvider(Provider<OrderDetailsHeaderView> viewProvider,
      Provider<Resources> resourcesProvider) {
    this.viewProvider = viewProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static HeaderDataProvider create(Provider<OrderDetailsHeaderView> viewProvider,
      Provider<Resources> resourcesProvider) {
    return new HeaderDataProvider(viewProvider, resourcesProvider);
  }

  @Override
  public HeaderData get() {
    // Both providers are queried again on each call, so each HeaderData gets whatever instances
    // they return at that time.
    return new HeaderData(viewProvider.get(), resourcesProvider.get());
  }
}
