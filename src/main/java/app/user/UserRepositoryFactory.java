package app.user;

import com.qualafen.pelteria.data.api.graph_ql.service.create_consumer_data_request.ICreateConsumerDataGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_user.CreateUserGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_user.UpdateUserGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.get_user.GetUserGraphQLService;

import account.SessionManager;
import app.api.service.ApiClient;

import jq.c_2;

import phoneverify.PhoneVerifier;

import tracking2.AnalyticsTracker;

/**
 * Builds UserRepositoryImpl from one provider per constructor argument. Each parameter has its own
 * type, including the two SessionManager and two AnalyticsTracker types from different packages.
 * Because of that, passing an argument in the wrong position fails to compile and does not wire
 * the wrong dependency.
 */
public final class UserRepositoryFactory implements c_2<UserRepositoryImpl> {
  private final zr.a_2<SessionManager> sessionProvider;

  private final zr.a_2<ApiClient> clientProvider;

  private final zr.a_2<PhoneVerifier> storageProvider;

  private final zr.a_2<AnalyticsTracker> analyticsProvider;

  private final zr.a_2<analytics.AnalyticsTracker> preferencesProvider;

  private final zr.a_2<ICreateConsumerDataGraphQLService> consumerDataServiceProvider;

  private final zr.a_2<GetUserGraphQLService> getUserServiceProvider;

  private final zr.a_2<CreateUserGraphQLService> createUserServiceProvider;

  private final zr.a_2<UpdateUserGraphQLService> updateUserServiceProvider;

  private final zr.a_2<session.SessionManager> userDetailsStoreProvider;

  public UserRepositoryFactory(zr.a_2<SessionManager> sessionProvider,
      zr.a_2<ApiClient> clientProvider, zr.a_2<PhoneVerifier> storageProvider,
      zr.a_2<AnalyticsTracker> analyticsProvider,
      zr.a_2<analytics.AnalyticsTracker> preferencesProvider,
      zr.a_2<ICreateConsumerDataGraphQLService> consumerDataServiceProvider,
      zr.a_2<GetUserGraphQLService> getUserServiceProvider,
      zr.a_2<CreateUserGraphQLService> createUserServiceProvider,
      zr.a_2<UpdateUserGraphQLService> updateUserServiceProvider,
      zr.a_2<session.SessionManager> userDetailsStoreProvider) {
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.consumerDataServiceProvider = consumerDataServiceProvider;
    this.getUserServiceProvider = getUserServiceProvider;
    this.createUserServiceProvider = createUserServiceProvider;
    this.updateUserServiceProvider = updateUserServiceProvider;
    this.userDetailsStoreProvider = userDetailsStoreProvider;
  }

  /**
   * A static entry point that takes the same providers in the same order as the constructor and
   * only forwards them to it.
   */
  public static UserRepositoryFactory create(zr.a_2<SessionManager> sessionProvider,
      zr.a_2<ApiClient> clientProvider, zr.a_2<PhoneVerifier> storageProvider,
      zr.a_2<AnalyticsTracker> analyticsProvider,
      zr.a_2<analytics.AnalyticsTracker> preferencesProvider,
      zr.a_2<ICreateConsumerDataGraphQLService> consumerDataServiceProvider,
      zr.a_2<GetUserGraphQLService> getUserServiceProvider,
      zr.a_2<CreateUserGraphQLService> createUserServiceProvider,
      zr.a_2<UpdateUserGraphQLService> updateUserServiceProvider,
      zr.a_2<session.SessionManager> userDetailsStoreProvider) {
    return new UserRepositoryFactory(sessionProvider, clientProvider, storageProvider, analyticsProvider, preferencesProvider, consumerDataServiceProvider, getUserServiceProvider, createUserServiceProvider, updateUserServiceProvider, userDetailsStoreProvider);
  }

  /**
   * Every call asks each provider for a value and builds a new repository. Each new instance also
   * registers itself as a reset listener on the session it receives, so repeated calls add more
   * listeners.
   */
  @Override
  public UserRepositoryImpl get() {
    return new UserRepositoryImpl(sessionProvider.get(), clientProvider.get(), storageProvider.get(), analyticsProvider.get(), preferencesProvider.get(), consumerDataServiceProvider.get(), getUserServiceProvider.get(), createUserServiceProvider.get(), updateUserServiceProvider.get(), userDetailsStoreProvider.get());
  }
}
