/*
 * Dagger factory that builds a DiscountsPresenter from nine providers: the pager view, the parent
 * CouponsView, the disposables, the page mapper, and the session, subsidy, coupon, tracking and
 * remote-logging collaborators. It holds only the providers, so nothing is resolved until get()
 * runs, and each get() constructs a fresh presenter.
 */
package app.di.discounts;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.coupons.CouponsView;
import app.coupons2.CouponManager;
import app.logging.RemoteLogger;
import app.resources.DiscountPageMapper;
import app.subsidy.SubsidyPresenter;
import session.SessionManager;
import tracking2.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountsPresenterFactory implements Factory<DiscountsPresenter> {
  private final Provider<DiscountsPagerView> view;

  private final Provider<CouponsView> parentPresenter;

  /**
   * Resolved only inside get(); each presenter receives whatever CompositeDisposable the binding
   * yields at that moment.
   */
  private final Provider<CompositeDisposable> disposables;

  private final Provider<DiscountPageMapper> discountsPagerModelMapper;

  private final Provider<SessionManager> sessionManager;

  private final Provider<SubsidyPresenter> subsidyManager;

  private final Provider<CouponManager> couponsDataManager;

  private final Provider<AnalyticsTracker> trackingManager;

  private final Provider<RemoteLogger> remoteLogger;

  public DiscountsPresenterFactory(Provider<DiscountsPagerView> view,
      Provider<CouponsView> parentPresenter, Provider<CompositeDisposable> disposables,
      Provider<DiscountPageMapper> discountsPagerModelMapper,
      Provider<SessionManager> sessionManager, Provider<SubsidyPresenter> subsidyManager,
      Provider<CouponManager> couponsDataManager, Provider<AnalyticsTracker> trackingManager,
      Provider<RemoteLogger> remoteLogger) {
    this.view = view;
    this.parentPresenter = parentPresenter;
    this.disposables = disposables;
    this.discountsPagerModelMapper = discountsPagerModelMapper;
    this.sessionManager = sessionManager;
    this.subsidyManager = subsidyManager;
    this.couponsDataManager = couponsDataManager;
    this.trackingManager = trackingManager;
    this.remoteLogger = remoteLogger;
  }

  public static DiscountsPresenterFactory create(Provider<DiscountsPagerView> view,
      Provider<CouponsView> parentPresenter, Provider<CompositeDisposable> disposables,
      Provider<DiscountPageMapper> discountsPagerModelMapper,
      Provider<SessionManager> sessionManager, Provider<SubsidyPresenter> subsidyManager,
      Provider<CouponManager> couponsDataManager, Provider<AnalyticsTracker> trackingManager,
      Provider<RemoteLogger> remoteLogger) {
    // Static entry point for generated code; it forwards the nine providers unchanged and in the
    // same order.
    return new DiscountsPresenterFactory(view, parentPresenter, disposables, discountsPagerModelMapper, sessionManager, subsidyManager, couponsDataManager, trackingManager, remoteLogger);
  }

  @Override
  public DiscountsPresenter get() {
    // Arguments are evaluated left to right, so the providers resolve in this order. Resolution
    // happens on every call, so a provider that builds new objects gives each presenter its own
    // instances.
    return new DiscountsPresenter(view.get(), parentPresenter.get(), disposables.get(), discountsPagerModelMapper.get(), sessionManager.get(), subsidyManager.get(), couponsDataManager.get(), trackingManager.get(), remoteLogger.get());
  }
}
