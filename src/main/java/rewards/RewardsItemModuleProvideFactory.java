/*
 * Dagger factory that takes a RewardsItemPresenter from its provider and passes it to
 * PresenterModule.providePresenter, exposing the result as a RewardsPresenter.
 */
package rewards;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RewardsItemModuleProvideFactory implements Factory<RewardsPresenter> {
    private final PresenterModule module;
    private final Provider<RewardsItemPresenter> presenterProvider;

    public RewardsItemModuleProvideFactory(PresenterModule module, Provider<RewardsItemPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static RewardsItemModuleProvideFactory create(PresenterModule module, Provider<RewardsItemPresenter> presenterProvider) {
        return new RewardsItemModuleProvideFactory(module, presenterProvider);
    }

    /**
     * Shared by get() and component code; a null from the module throws NullPointerException with
     * the given message rather than being returned.
     */
    public static RewardsPresenter providePresenter(PresenterModule module, RewardsItemPresenter presenter) {
        return Preconditions.checkNotNull(module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RewardsPresenter get() {
        return providePresenter(module, presenterProvider.get());
    }
}
