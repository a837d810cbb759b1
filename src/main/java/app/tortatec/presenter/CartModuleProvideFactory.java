/*
 * Each get asks the provider for a new impl before delegating, and the static provideNonNull
 * repeats that step for callers without a factory instance.
 */
package app.tortatec.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TortaTecPresenter by passing a fresh TortaTecPresenterImpl through the module's
 * providePresenter.
 */
@SuppressWarnings("unchecked")
public final class CartModuleProvideFactory implements Factory<TortaTecPresenter> {
	/**
	 * Module whose providePresenter picks the object returned for the impl.
	 */
	private final TortaTecPresenterProvider module;

	private final Provider<TortaTecPresenterImpl> provider;

	public CartModuleProvideFactory(TortaTecPresenterProvider module, Provider<TortaTecPresenterImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static CartModuleProvideFactory create(TortaTecPresenterProvider module, Provider<TortaTecPresenterImpl> provider) {
		return new CartModuleProvideFactory(module, provider);
	}

	@SuppressWarnings("unchecked")
	@Override
	public TortaTecPresenter get() {
		return provideNonNull(module, provider.get());
	}

	public static TortaTecPresenter provideNonNull(TortaTecPresenterProvider instance, TortaTecPresenterImpl presenter) {
		// A null from the module's providePresenter throws NullPointerException with this message
		// rather than returning null.
		return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}
}
