package rewards;

import zr.a_2;

public final class RewardsItemModuleProvideFactory implements jq.c_2<RewardsPresenter> {
    private final PresenterModule module;
    private final a_2<RewardsItemPresenter> presenterProvider;

    public RewardsItemModuleProvideFactory(PresenterModule module, a_2<RewardsItemPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static RewardsItemModuleProvideFactory create(PresenterModule module, a_2<RewardsItemPresenter> presenterProvider) {
        return new RewardsItemModuleProvideFactory(module, presenterProvider);
    }

    public static RewardsPresenter providePresenter(PresenterModule module, RewardsItemPresenter presenter) {
        // The string is the message for when the module's providePresenter returns null.
        return jq.e_2.c(module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RewardsPresenter get() {
        // Each call passes a fresh value from presenterProvider to the static providePresenter.
        return providePresenter(module, presenterProvider.get());
    }
}
