/*
 * Dagger factory for FeedbackPresenter. get pulls a FeedbackPresenterImpl from its provider and
 * returns it through FeedbackModule.providePresenter, which hands back the same object. The static
 * provideFeedbackPresenter does the same for an instance already in hand.
 */
package app.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackPresenterProvider implements Factory<FeedbackPresenter> {
    private final FeedbackModule module;

    private final Provider<FeedbackPresenterImpl> provider;

    public FeedbackPresenterProvider(FeedbackModule module,
                                     Provider<FeedbackPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public FeedbackPresenter get() {
        // checkNotNull turns a null module result into a NullPointerException carrying this
        // message; since FeedbackModule returns its argument, only a null from the provider can
        // trigger it.
        return Preconditions.checkNotNull(module.providePresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FeedbackPresenterProvider create(FeedbackModule module,
                                                   Provider<FeedbackPresenterImpl> provider) {
        return new FeedbackPresenterProvider(module, provider);
    }

    public static FeedbackPresenter provideFeedbackPresenter(
            FeedbackModule instance, FeedbackPresenterImpl presenter) {
        return Preconditions.checkNotNull(instance.providePresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
