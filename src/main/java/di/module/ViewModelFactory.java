/*
 * Dagger factory that constructs a new RewardsPresenterImpl on every get, resolving its view, two
 * presenters, phone verifier and resources from providers at call time.
 */
package di.module;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;
import phoneverify.PhoneVerifier;

public final class ViewModelFactory implements Factory<RewardsPresenterImpl> {
    private final Provider<RewardsView> rewardsViewProvider;

    /**
     * Two different RewardsPresenter types are injected, so the fields use fully qualified names:
     * this one is from app.rewards.presenter and the next is from app.rewards2.
     */
    private final Provider<app.rewards.presenter.RewardsPresenter> rewardsPresenterProvider;

    private final Provider<app.rewards2.RewardsPresenter> rewardsDataPresenterProvider;

    private final Provider<PhoneVerifier> phoneVerifierProvider;

    private final Provider<Resources> resourcesProvider;

    public ViewModelFactory(Provider<RewardsView> rewardsViewProvider,
            Provider<app.rewards.presenter.RewardsPresenter> rewardsPresenterProvider,
            Provider<app.rewards2.RewardsPresenter> rewardsDataPresenterProvider,
            Provider<PhoneVerifier> phoneVerifierProvider, Provider<Resources> resourcesProvider) {
        this.rewardsViewProvider = rewardsViewProvider;
        this.rewardsPresenterProvider = rewardsPresenterProvider;
        this.rewardsDataPresenterProvider = rewardsDataPresenterProvider;
        this.phoneVerifierProvider = phoneVerifierProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static ViewModelFactory create(Provider<RewardsView> rewardsViewProvider,
            Provider<app.rewards.presenter.RewardsPresenter> rewardsPresenterProvider,
            Provider<app.rewards2.RewardsPresenter> rewardsDataPresenterProvider,
            Provider<PhoneVerifier> phoneVerifierProvider,
            Provider<Resources> resourcesProvider) {
        return new ViewModelFactory(rewardsViewProvider, rewardsPresenterProvider, rewardsDataPresenterProvider, phoneVerifierProvider, resourcesProvider);
    }

    @Override
    public RewardsPresenterImpl get() {
        // Arguments follow RewardsPresenterImpl's constructor order: view, app.rewards.presenter
        // presenter, app.rewards2 presenter, phone verifier, resources. Each get yields a separate
        // instance, and whether its collaborators are shared depends on how the providers are
        // scoped.
        return new RewardsPresenterImpl(rewardsViewProvider.get(), rewardsPresenterProvider.get(), rewardsDataPresenterProvider.get(), phoneVerifierProvider.get(), resourcesProvider.get());
    }
}
