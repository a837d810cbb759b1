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
	private final Provider<EcommerceAnalytics> dataSourceProvider;

	private final Provider<app.tortatec.presenter.TortaTecView> settingsProvider;

	private final Provider<TortaTecView> helperProvider;

	public CartItemFactory(Provider<EcommerceAnalytics> dataSourceProvider, Provider<app.tortatec.presenter.TortaTecView> settingsProvider, Provider<TortaTecView> helperProvider) {
		this.dataSourceProvider = dataSourceProvider;
		this.settingsProvider = settingsProvider;
		this.helperProvider = helperProvider;
	}

	public static CartItemFactory create(Provider<EcommerceAnalytics> dataSourceProvider, Provider<app.tortatec.presenter.TortaTecView> settingsProvider, Provider<TortaTecView> helperProvider) {
		return new CartItemFactory(dataSourceProvider, settingsProvider, helperProvider);
	}

	@SuppressWarnings("unchecked")
	@Override
	public TortaTecPresenterImpl get() {
		// Match the constructor by type (analytics, item display, view), not by field name.
		return new TortaTecPresenterImpl(dataSourceProvider.get(), settingsProvider.get(), helperProvider.get());
	}
}
