/*
 * Dagger factory for RewardsPresenter: it takes a RewardsPresenterImpl from its provider and
 * passes it to the module's providePresenter, returning whatever that method exposes.
 */
package di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelBinding implements Factory<RewardsPresenter> {
    /**
     * Holds the module instance itself, not a Provider, because its method is called directly.
     */
    private final RewardsPresenterProvider rewardsPresenterProvider;

    private final Provider<RewardsPresenterImpl> rewardsPresenterImplProvider;

    public ViewModelBinding(RewardsPresenterProvider rewardsPresenterProvider,
            Provider<RewardsPresenterImpl> rewardsPresenterImplProvider) {
        this.rewardsPresenterProvider = rewardsPresenterProvider;
        this.rewardsPresenterImplProvider = rewardsPresenterImplProvider;
    }

    public static ViewModelBinding create(RewardsPresenterProvider rewardsPresenterProvider,
            Provider<RewardsPresenterImpl> rewardsPresenterImplProvider) {
        return new ViewModelBinding(rewardsPresenterProvider, rewardsPresenterImplProvider);
    }

    public static RewardsPresenter provideViewModel(
            RewardsPresenterProvider rewardsPresenterProvider,
            RewardsPresenterImpl rewardsPresenterImpl) {
        // A null from the module's method throws NullPointerException with this message instead of
        // reaching the injection site.
        return Preconditions.checkNotNull(rewardsPresenterProvider.providePresenter(rewardsPresenterImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RewardsPresenter get() {
        return provideViewModel(rewardsPresenterProvider, rewardsPresenterImplProvider.get());
    }
}
