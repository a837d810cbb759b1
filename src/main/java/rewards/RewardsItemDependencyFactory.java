package rewards;

import app.coupons.CouponsView;
import zr.a_2;

public final class RewardsItemDependencyFactory implements jq.c_2<RewardsItemPresenter> {
    private final a_2<RewardsView> repositoryProvider;
    private final a_2<CouponsView> clientProvider;

    public RewardsItemDependencyFactory(a_2<RewardsView> repositoryProvider, a_2<CouponsView> clientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
    }

    public static RewardsItemDependencyFactory create(a_2<RewardsView> repositoryProvider, a_2<CouponsView> clientProvider) {
        return new RewardsItemDependencyFactory(repositoryProvider, clientProvider);
    }

    @Override
    public RewardsItemPresenter get() {
        // Builds a new RewardsItemPresenter per call. The argument order, RewardsView then
        // CouponsView, must match its constructor.
        return new RewardsItemPresenter(repositoryProvider.get(), clientProvider.get());
    }
}
