/*
 * Dagger factory that builds a new FeedbackPresenterImpl on each get from one FeedbackView and one
 * CartView, which FeedbackPresenterProvider then exposes as a FeedbackPresenter.
 */
package app.feedback;

import app.di.cart.CartView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedbackPresenterImplFactory implements Factory<FeedbackPresenterImpl> {
    private final Provider<FeedbackView> viewProvider;

    private final Provider<CartView> navigatorProvider;

    public FeedbackPresenterImplFactory(Provider<FeedbackView> dependencyProvider,
                                        Provider<CartView> timeSlotsNavigatorProvider) {
        this.viewProvider = dependencyProvider;
        this.navigatorProvider = timeSlotsNavigatorProvider;
    }

    @Override
    public FeedbackPresenterImpl get() {
        // The providers are read only here, so creating the factory resolves nothing; arguments
        // follow the constructor's order of view, then navigator.
        return new FeedbackPresenterImpl(viewProvider.get(), navigatorProvider.get());
    }

    public static FeedbackPresenterImplFactory create(Provider<FeedbackView> view, Provider<CartView> navigatorProvider) {
        return new FeedbackPresenterImplFactory(view, navigatorProvider);
    }
}
