/*
 * Dagger factory that builds a RewardsItemPresenter from a RewardsView and a CouponsView,
 * resolving both providers again on each get().
 */
package rewards;

import dagger.internal.Factory;
import app.coupons.CouponsView;
import javax.inject.Provider;

public final class RewardsItemDependencyFactory implements Factory<RewardsItemPresenter> {
    private final Provider<RewardsView> repositoryProvider;
    private final Provider<CouponsView> clientProvider;

    public RewardsItemDependencyFactory(Provider<RewardsView> repositoryProvider, Provider<CouponsView> clientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
    }

    public static RewardsItemDependencyFactory create(Provider<RewardsView> repositoryProvider, Provider<CouponsView> clientProvider) {
        return new RewardsItemDependencyFactory(repositoryProvider, clientProvider);
    }

    @Override
    public RewardsItemPresenter get() {
        // Arguments follow the constructor order, RewardsView first and then CouponsView; each
        // call returns a new presenter.
        return new RewardsItemPresenter(repositoryProvider.get(), clientProvider.get());
    }
}
