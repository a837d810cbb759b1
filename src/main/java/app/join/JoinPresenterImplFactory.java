/*
 * Creates a fresh JoinPresenterImpl on each get call by drawing the view, both rewards presenters,
 * the user repository, the error resolver, the tracker and Android Resources from seven providers.
 * It fits as the Provider of JoinPresenterImpl that JoinModuleFactory takes, which then exposes
 * the object as a JoinPresenter.
 */
package app.join;

import android.content.res.Resources;

import app.rewards.presenter.RewardsPresenter;
import app.user.UserRepository;
import error.ErrorMessageResolver;
import dagger.internal.Factory;
import tracking2.AnalyticsTracker;
import javax.inject.Provider;

public final class JoinPresenterImplFactory implements Factory<JoinPresenterImpl> {
    private final Provider<JoinView> view;

    /**
     * Provider for the app.rewards.presenter RewardsPresenter, which the presenter calls before
     * and after the phone request. It is a different type from the app.rewards2 one below.
     */
    private final Provider<RewardsPresenter> rewardsPresenter;

    private final Provider<UserRepository> userRepository;

    /**
     * Fully qualified to keep it apart from the imported RewardsPresenter. The presenter uses it
     * only to reload points after a successful submit.
     */
    private final Provider<app.rewards2.RewardsPresenter> rewards;

    private final Provider<ErrorMessageResolver> errorMapper;

    private final Provider<AnalyticsTracker> tracker;

    private final Provider<Resources> resources;

    public JoinPresenterImplFactory(Provider<JoinView> provider,
                                    Provider<RewardsPresenter> provider2,
                                    Provider<UserRepository> provider3,
                                    Provider<app.rewards2.RewardsPresenter> provider4,
                                    Provider<ErrorMessageResolver> provider5,
                                    Provider<AnalyticsTracker> provider6,
                                    Provider<Resources> provider7) {
        this.view = provider;
        this.rewardsPresenter = provider2;
        this.userRepository = provider3;
        this.rewards = provider4;
        this.errorMapper = provider5;
        this.tracker = provider6;
        this.resources = provider7;
    }

    @Override
    public JoinPresenterImpl get() {
        // The arguments follow the constructor's order exactly. Each provider is queried again on
        // every call, so any sharing of these objects is decided by how the providers are scoped.
        return new JoinPresenterImpl(view.get(),
                rewardsPresenter.get(),
                userRepository.get(),
                rewards.get(),
                errorMapper.get(),
                tracker.get(),
                resources.get());
    }

    /**
     * Static counterpart of the constructor. The parameter names are positional: provider2 is the
     * app.rewards.presenter presenter and provider4 the app.rewards2 one.
     */
    public static JoinPresenterImplFactory create(Provider<JoinView> provider,
                                                  Provider<RewardsPresenter> provider2,
                                                  Provider<UserRepository> provider3,
                                                  Provider<app.rewards2.RewardsPresenter> provider4,
                                                  Provider<ErrorMessageResolver> provider5,
                                                  Provider<AnalyticsTracker> provider6,
                                                  Provider<Resources> provider7) {
        return new JoinPresenterImplFactory(
                provider,
                provider2,
                provider3,
                provider4,
                provider5,
                provider6,
                provider7);
    }
}
