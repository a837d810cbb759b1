/*
 * Exposes an EmailPresenterImpl as an EmailPresenter. get takes an impl from presenterProvider and
 * passes it through EmailModule.bind, which returns that same object typed as the interface.
 */
package app.profile;

public final class EmailPresenterProvider implements dagger.internal.Factory<EmailPresenter> {
    private final EmailModule module;

    private final javax.inject.Provider<EmailPresenterImpl> presenterProvider;

    public EmailPresenterProvider(EmailModule module, javax.inject.Provider<EmailPresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static EmailPresenterProvider create(EmailModule module,
                                                javax.inject.Provider<EmailPresenterImpl> presenterProvider) {
        return new EmailPresenterProvider(module, presenterProvider);
    }

    public static EmailPresenter provideEmailPresenter(EmailModule module, EmailPresenterImpl presenter) {
        // A null from bind makes Dagger's Preconditions.checkNotNull throw a NullPointerException
        // with this message instead of binding null.
        return dagger.internal.Preconditions.checkNotNull(module.bind(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EmailPresenter get() {
        return provideEmailPresenter(module, presenterProvider.get());
    }
}
