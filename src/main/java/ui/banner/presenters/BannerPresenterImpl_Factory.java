/*
 * Dagger factory that builds a new BannerPresenterImpl on every get, pulling one value from each
 * of its four providers in constructor order: view, VerifyPresenter, listener, PhoneVerifier. No
 * instance is kept, so each call yields a separate presenter with its own listener registration
 * once started. create only wraps the providers, and nothing is fetched until get.
 */
package ui.banner.presenters;

import phoneverify.PhoneVerifier;
import app.verify.VerifyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerPresenterImpl_Factory implements Factory<BannerPresenterImpl> {
  private final Provider<BannerView> subscriptionView;

  private final Provider<VerifyPresenter> bannerRepository;

  private final Provider<BannerListener> listener;

  private final Provider<PhoneVerifier> tracker;

  public BannerPresenterImpl_Factory(Provider<BannerView> subscriptionView,
      Provider<VerifyPresenter> bannerRepository, Provider<BannerListener> listener,
      Provider<PhoneVerifier> tracker) {
    this.subscriptionView = subscriptionView;
    this.bannerRepository = bannerRepository;
    this.listener = listener;
    this.tracker = tracker;
  }

  @Override
  public BannerPresenterImpl get() {
    return new BannerPresenterImpl(subscriptionView.get(), bannerRepository.get(), listener.get(), tracker.get());
  }

  public static BannerPresenterImpl_Factory create(Provider<BannerView> subscriptionView,
      Provider<VerifyPresenter> bannerRepository, Provider<BannerListener> listener,
      Provider<PhoneVerifier> tracker) {
    return new BannerPresenterImpl_Factory(subscriptionView, bannerRepository, listener, tracker);
  }
}
