/*
 * Dagger Factory that makes a new HeaderPresenterImpl on every get() from the HeaderViewContract
 * its provider returns at that moment.
 */
package app.menuitem.header;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HeaderFactory implements Factory<HeaderPresenterImpl> {
    private final Provider<HeaderViewContract> viewProvider;

    public HeaderFactory(Provider<HeaderViewContract> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static HeaderFactory create(Provider<HeaderViewContract> viewProvider) {
        return new HeaderFactory(viewProvider);
    }

    @Override
    public HeaderPresenterImpl get() {
        // No instance is kept, so repeated get() calls build separate presenters.
        return new HeaderPresenterImpl(
                viewProvider.get()
        );
    }
}
