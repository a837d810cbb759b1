package app.profile;

/**
 * Supplies EmailPresenter by asking presenterProvider for an EmailPresenterImpl on each call.
 * Routing it through EmailModule.bind means callers see only the interface.
 */
public final class EmailPresenterProvider implements jq.c_2<EmailPresenter> {
    private final EmailModule module;

    private final zr.a_2<EmailPresenterImpl> presenterProvider;

    public EmailPresenterProvider(EmailModule module, zr.a_2<EmailPresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static EmailPresenterProvider create(EmailModule module,
                                                zr.a_2<EmailPresenterImpl> presenterProvider) {
        return new EmailPresenterProvider(module, presenterProvider);
    }

    public static EmailPresenter provideEmailPresenter(EmailModule module, EmailPresenterImpl presenter) {
        return jq.e_2.c(module.bind(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EmailPresenter get() {
        return provideEmailPresenter(module, presenterProvider.get());
    }
}
