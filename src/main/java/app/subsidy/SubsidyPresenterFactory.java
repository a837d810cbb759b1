/*
 * Builds a new SubsidyPresenterImpl on every get call from a SubsidyApiClient, SubsidyMapper,
 * SubsidyDao and SessionManager, each drawn fresh from its provider. Because the presenter
 * registers itself in its constructor, each get also adds the new instance as a listener on the
 * SessionManager it receives.
 */
package app.subsidy;

import app.api.service.SubsidyApiClient;
import app.cart.dao.SubsidyDao;
import dagger.internal.Factory;
import session.SessionManager;
import subsidy2.SubsidyMapper;
import javax.inject.Provider;

public final class SubsidyPresenterFactory implements Factory<SubsidyPresenterImpl> {
    private final Provider<SubsidyApiClient> api;

    private final Provider<SubsidyMapper> converter;

    private final Provider<SubsidyDao> store;

    private final Provider<SessionManager> registry;

    public SubsidyPresenterFactory(
            Provider<SubsidyApiClient> provider,
            Provider<SubsidyMapper> provider2,
            Provider<SubsidyDao> provider3,
            Provider<SessionManager> provider4) {
        this.api = provider;
        this.converter = provider2;
        this.store = provider3;
        this.registry = provider4;
    }

    @Override
    public SubsidyPresenterImpl get() {
        // The argument order must match the constructor's parameters: api, mapper, dao, session.
        return new SubsidyPresenterImpl(api.get(),  converter.get(), store.get(), registry.get());
    }

    public static SubsidyPresenterFactory create(
            Provider<SubsidyApiClient> provider,
            Provider<SubsidyMapper> provider2,
            Provider<SubsidyDao> provider3,
            Provider<SessionManager> provider4) {
        return new SubsidyPresenterFactory(provider, provider2, provider3, provider4);
    }
}
