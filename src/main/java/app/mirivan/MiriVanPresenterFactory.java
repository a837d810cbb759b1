/*
 * Dagger factory that builds a MiriVanPresenter from five providers, one per constructor
 * dependency. get asks each provider for a value and constructs a new presenter on every call, so
 * any scoping of the presenter is decided outside this class. create is the static entry point
 * that wraps the providers.
 */
package app.mirivan;

import app.feedback.mapper.SequenceMapper;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import com.qualafen.pelteria.data.api.graph_ql.service.create_feedback_request.GenerateMiriVanGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.feedback_request.GetMiriVanGraphQLService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MiriVanPresenterFactory implements Factory<MiriVanPresenter> {
    private final Provider<GetMiriVanGraphQLService> getServiceProvider;
    private final Provider<GenerateMiriVanGraphQLService> generateServiceProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<SequenceMapper> sequenceMapperProvider;
    private final Provider<RemoteLogger> loggerProvider;

    public MiriVanPresenterFactory(Provider<GetMiriVanGraphQLService> getServiceProvider, Provider<GenerateMiriVanGraphQLService> generateServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<SequenceMapper> sequenceMapperProvider, Provider<RemoteLogger> loggerProvider) {
        this.getServiceProvider = getServiceProvider;
        this.generateServiceProvider = generateServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.sequenceMapperProvider = sequenceMapperProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public MiriVanPresenter get() {
        return new MiriVanPresenter(this.getServiceProvider.get(), this.generateServiceProvider.get(), this.sessionManagerProvider.get(), this.sequenceMapperProvider.get(), this.loggerProvider.get());
    }

    /**
     * Only stores the providers, and no dependency is resolved until get is called.
     */
    public static MiriVanPresenterFactory create(Provider<GetMiriVanGraphQLService> getServiceProvider, Provider<GenerateMiriVanGraphQLService> generateServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<SequenceMapper> sequenceMapperProvider, Provider<RemoteLogger> loggerProvider) {
        return new MiriVanPresenterFactory(getServiceProvider, generateServiceProvider, sessionManagerProvider, sequenceMapperProvider, loggerProvider);
    }
}
