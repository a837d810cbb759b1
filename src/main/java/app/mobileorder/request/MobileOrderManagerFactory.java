/*
 * Dagger factory that assembles a MobileOrderManager from five providers: a mobile-order GraphQL
 * service, an ExpirableItemStore, a MobileOrderRepository, remote config and a SessionManager. The
 * constructor and create only store the providers, and nothing is fetched until get runs. Each get
 * call asks all five providers again and builds a new manager, so no manager is cached here.
 */
package app.mobileorder.request;

import app.cart.dao.ExpirableItemStore;
import app.config.remote.RemoteConfig;
import app.order.factory.MobileOrderRepository;
import app.order.session.SessionManager;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request.IMobileOrderRequestGraphQLService;
import com.qualafen.pelteria.manager.popup_order_request.MobileOrderManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MobileOrderManagerFactory implements Factory<MobileOrderManager> {
	private final Provider<IMobileOrderRequestGraphQLService> graphQlService;

	/**
	 * Supplies the ExpirableItemStore that becomes the manager's second constructor argument.
	 */
	private final Provider<ExpirableItemStore> mobileOrderDaoProvider;

	private final Provider<MobileOrderRepository> repositoryProvider;

	private final Provider<RemoteConfig> remoteConfigProvider;

	/**
	 * Provides the SessionManager, which is passed last to the manager.
	 */
	private final Provider<SessionManager> accountManagerProvider;

	public MobileOrderManagerFactory(Provider<IMobileOrderRequestGraphQLService> graphQlService, Provider<ExpirableItemStore> mobileOrderDaoProvider, Provider<MobileOrderRepository> repositoryProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<SessionManager> accountManagerProvider) {
		this.graphQlService = graphQlService;
		this.mobileOrderDaoProvider = mobileOrderDaoProvider;
		this.repositoryProvider = repositoryProvider;
		this.remoteConfigProvider = remoteConfigProvider;
		this.accountManagerProvider = accountManagerProvider;
	}

	/**
	 * Takes its parameters in the same order as the fields and as get passes the fetched values
	 * on.
	 */
	public static MobileOrderManagerFactory create(Provider<IMobileOrderRequestGraphQLService> graphQlService, Provider<ExpirableItemStore> mobileOrderDaoProvider, Provider<MobileOrderRepository> repositoryProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<SessionManager> accountManagerProvider) {
		return new MobileOrderManagerFactory(graphQlService, mobileOrderDaoProvider, repositoryProvider, remoteConfigProvider, accountManagerProvider);
	}

	@SuppressWarnings("unchecked")
	@Override
	public MobileOrderManager get() {
		// The argument order must match the MobileOrderManager constructor.
		return new MobileOrderManager(graphQlService.get(), mobileOrderDaoProvider.get(), repositoryProvider.get(), remoteConfigProvider.get(), accountManagerProvider.get());
	}
}
