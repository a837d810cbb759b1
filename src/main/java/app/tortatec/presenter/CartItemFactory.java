/*
 * Dagger factory for TortaTecPresenterImpl whose three providers supply analytics, an item view
 * and a parent view; the constructor and create only store them.
 */
package app.tortatec.presenter;

import app.analytics2.EcommerceAnalytics;
import app.di.tortatec.TortaTecView;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TortaTecPresenterImpl on every get(). Each of the three dependencies is fetched
 * from its provider at that moment.
 */
@SuppressWarnings("unchecked")
public final class CartItemFactory implements Factory<TortaTecPresenterImpl> {
	/**
	 * Provides the EcommerceAnalytics instance passed first to the presenter.
	 */
	private final Provider<EcommerceAnalytics> firebaseAnalyticsManagerProvider;

	/**
	 * Fully qualified because the import app.di.tortatec.TortaTecView takes the simple name; this
	 * is the presenter package's own TortaTecView.
	 */
	private final Provider<app.tortatec.presenter.TortaTecView> viewProvider;

	/**
	 * The imported app.di.tortatec.TortaTecView, passed as the third constructor argument.
	 */
	private final Provider<TortaTecView> parentPresenterProvider;

	public CartItemFactory(Provider<EcommerceAnalytics> firebaseAnalyticsManagerProvider, Provider<app.tortatec.presenter.TortaTecView> viewProvider, Provider<TortaTecView> parentPresenterProvider) {
		this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
		this.viewProvider = viewProvider;
		this.parentPresenterProvider = parentPresenterProvider;
	}

	public static CartItemFactory create(Provider<EcommerceAnalytics> firebaseAnalyticsManagerProvider, Provider<app.tortatec.presenter.TortaTecView> viewProvider, Provider<TortaTecView> parentPresenterProvider) {
		return new CartItemFactory(firebaseAnalyticsManagerProvider, viewProvider, parentPresenterProvider);
	}

	@SuppressWarnings("unchecked")
	@Override
	public TortaTecPresenterImpl get() {
		// Match the constructor order: analytics, item display, parent view.
		return new TortaTecPresenterImpl(firebaseAnalyticsManagerProvider.get(), viewProvider.get(), parentPresenterProvider.get());
	}
}
