package app.menuitem.header;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HeaderFactory implements Factory<HeaderPresenterImpl> {
    private final Provider<HeaderViewContract> repositoryProvider;

    public HeaderFactory(Provider<HeaderViewContract> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static HeaderFactory create(Provider<HeaderViewContract> repositoryProvider) {
        return new HeaderFactory(repositoryProvider);
    }

    @Override
    public HeaderPresenterImpl get() {
        // Builds a new HeaderPresenterImpl on every call from a HeaderViewContract requested from
        // the provider each time.
        return new HeaderPresenterImpl(
                repositoryProvider.get()
        );
    }
}
