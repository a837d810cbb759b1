/*
 * Supplies a JoinPresenter by taking a JoinPresenterImpl from the provider and passing it through
 * JoinModule.provideJoinPresenter, which returns the same object typed as the interface. The
 * static proxy runs that step on its own and rejects a null result.
 */
package app.join;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JoinModuleFactory implements Factory<JoinPresenter> {
    private final JoinModule module;

    private final Provider<JoinPresenterImpl> provider;

    public JoinModuleFactory(JoinModule module, Provider<JoinPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public JoinPresenter get() {
        return proxyProvideJoinPresenter(module, provider.get());
    }

    public static JoinModuleFactory create(JoinModule module, Provider<JoinPresenterImpl> provider) {
        return new JoinModuleFactory(module, provider);
    }

    public static JoinPresenter proxyProvideJoinPresenter(
            JoinModule instance, JoinPresenterImpl joinPresenter) {
        // provideJoinPresenter returns its argument unchanged, so this check fails only if the
        // provider itself yielded null.
        return Preconditions.checkNotNull(
                instance.provideJoinPresenter(joinPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
