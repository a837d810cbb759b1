/*
 * Dagger factory for the order-details header presenter. get() pulls a HeaderData from its
 * provider and hands it, through the static provideHeaderPresenter, to
 * HeaderModule.provideHeaderPresenter, which builds the presenter; a null result is refused.
 */
package app.di.orderdetails;

import orderdetails.OrderDetailsHeaderPresenter;
import dagger.internal.Factory;
import orderdetails.OrderDetailsHeaderPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeaderPresenterProvider implements Factory<OrderDetailsHeaderPresenter> {
  private final HeaderModule module;

  private final Provider<HeaderData> headerProvider;

  public HeaderPresenterProvider(HeaderModule module, Provider<HeaderData> headerProvider) {
    this.module = module;
    this.headerProvider = headerProvider;
  }

  public static HeaderPresenterProvider create(HeaderModule module, Provider<HeaderData> headerProvider) {
    return new HeaderPresenterProvider(module, headerProvider);
  }

  public static OrderDetailsHeaderPresenter provideHeaderPresenter(HeaderModule module, HeaderData headerData) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because the @Provides method is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideHeaderPresenter(headerData), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderDetailsHeaderPresenter get() {
    // A HeaderData is requested from its provider before the module builds each presenter.
    return provideHeaderPresenter(module, headerProvider.get());
  }
}
