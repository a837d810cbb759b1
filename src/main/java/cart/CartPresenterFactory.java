/*
 * Builds a CouponDiscountProvider for dependency injection from a SubsidyPresenter, a CouponDao,
 * Android Resources and a CurrencyFormatter. The four providers are stored by the constructor or
 * through create. get resolves them and constructs a new CouponDiscountProvider each time it is
 * called.
 */
package cart;

import android.content.res.Resources;

import app.cart.dao.CouponDao;
import app.money.CurrencyFormatter;
import app.subsidy.SubsidyPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartPresenterFactory implements Factory<CouponDiscountProvider> {
  private final Provider<SubsidyPresenter> viewProvider;

  private final Provider<CouponDao> dataProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CurrencyFormatter> formatterProvider;

  public CartPresenterFactory(Provider<SubsidyPresenter> viewProvider,
      Provider<CouponDao> dataProvider, Provider<Resources> resourcesProvider,
      Provider<CurrencyFormatter> formatterProvider) {
    this.viewProvider = viewProvider;
    this.dataProvider = dataProvider;
    this.resourcesProvider = resourcesProvider;
    this.formatterProvider = formatterProvider;
  }

  public static CartPresenterFactory create(Provider<SubsidyPresenter> viewProvider,
      Provider<CouponDao> dataProvider, Provider<Resources> resourcesProvider,
      Provider<CurrencyFormatter> formatterProvider) {
    return new CartPresenterFactory(viewProvider, dataProvider, resourcesProvider, formatterProvider);
  }

  /**
   * Arguments go in the order subsidy presenter, coupon DAO, resources, currency formatter, as the
   * CouponDiscountProvider constructor expects.
   */
  @Override
  public CouponDiscountProvider get() {
    return new CouponDiscountProvider(
        viewProvider.get(),
        dataProvider.get(),
        resourcesProvider.get(),
        formatterProvider.get());
  }
}
