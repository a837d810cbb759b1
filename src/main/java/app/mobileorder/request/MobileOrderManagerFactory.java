package app.mobileorder.request;

import app.cart.dao.ExpirableItemStore;
import app.config.remote.RemoteConfig;
import app.order.factory.MobileOrderRepository;
import app.order.session.SessionManager;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request.IMobileOrderRequestGraphQLService;
import com.qualafen.pelteria.manager.popup_order_request.MobileOrderManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for MobileOrderManager. Each get() builds a new manager and pulls every
 * dependency fresh from its provider, so any sharing or scoping comes from the component that
 * wires these providers, not from this class.
 */
@SuppressWarnings("unchecked")
public final class MobileOrderManagerFactory implements Factory<MobileOrderManager> {
	private final Provider<IMobileOrderRequestGraphQLService> graphQlService;

	private final Provider<ExpirableItemStore> configProvider;

	private final Provider<MobileOrderRepository> repositoryProvider;

	private final Provider<RemoteConfig> presenterProvider;

	private final Provider<SessionManager> eventProvider;

	public MobileOrderManagerFactory(Provider<IMobileOrderRequestGraphQLService> graphQlService, Provider<ExpirableItemStore> configProvider, Provider<MobileOrderRepository> repositoryProvider, Provider<RemoteConfig> presenterProvider, Provider<SessionManager> eventProvider) {
		this.graphQlService = graphQlService;
		this.configProvider = configProvider;
		this.repositoryProvider = repositoryProvider;
		this.presenterProvider = presenterProvider;
		this.eventProvider = eventProvider;
	}

	public static MobileOrderManagerFactory create(Provider<IMobileOrderRequestGraphQLService> graphQlService, Provider<ExpirableItemStore> configProvider, Provider<MobileOrderRepository> repositoryProvider, Provider<RemoteConfig> presenterProvider, Provider<SessionManager> eventProvider) {
		return new MobileOrderManagerFactory(graphQlService, configProvider, repositoryProvider, presenterProvider, eventProvider);
	}

	@SuppressWarnings("unchecked")
	@Override
	public MobileOrderManager get() {
		// The argument order must match the MobileOrderManager constructor. When reordering, go by
		// each provider's type, not its field name.
		return new MobileOrderManager(graphQlService.get(), configProvider.get(), repositoryProvider.get(), presenterProvider.get(), eventProvider.get());
	}
}
