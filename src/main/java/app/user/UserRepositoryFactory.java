/*
 * Dagger factory that builds a UserRepositoryImpl from ten injected providers. The providers are
 * stored by the constructor or by the static create method, and each get call asks every provider
 * for an instance and passes them, in the same order, to the UserRepositoryImpl constructor. The
 * factory keeps no repository of its own, so each get returns a new instance; whether the
 * dependencies inside it are shared depends on how their providers are bound.
 */
package app.user;

import com.qualafen.pelteria.data.api.graph_ql.service.create_consumer_data_request.ICreateConsumerDataGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_user.CreateUserGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_user.UpdateUserGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.get_user.GetUserGraphQLService;

import app.order.session.SessionManager;
import app.api.service.ApiClient;

import dagger.internal.Factory;

import phoneverify.PhoneVerifier;

import tracking2.AnalyticsTracker;

public final class UserRepositoryFactory implements Factory<UserRepositoryImpl> {
  private final javax.inject.Provider<SessionManager> sessionProvider;

  private final javax.inject.Provider<ApiClient> clientProvider;

  private final javax.inject.Provider<PhoneVerifier> phoneVerifierProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Two tracker types share a simple name: this one comes from the analytics package and the one
   * above from tracking2, and they reach the repository as separate arguments.
   */
  private final javax.inject.Provider<analytics.AnalyticsTracker> analyticsTrackerProvider;

  private final javax.inject.Provider<ICreateConsumerDataGraphQLService> consumerDataServiceProvider;

  private final javax.inject.Provider<GetUserGraphQLService> getUserServiceProvider;

  private final javax.inject.Provider<CreateUserGraphQLService> createUserServiceProvider;

  private final javax.inject.Provider<UpdateUserGraphQLService> updateUserServiceProvider;

  /**
   * This session.SessionManager is a different type from the app.order.session SessionManager
   * above; the repository uses it as its user-details store for the session token and feature
   * flags.
   */
  private final javax.inject.Provider<session.SessionManager> userDetailsStoreProvider;

  public UserRepositoryFactory(javax.inject.Provider<SessionManager> sessionProvider,
      javax.inject.Provider<ApiClient> clientProvider, javax.inject.Provider<PhoneVerifier> phoneVerifierProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<analytics.AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<ICreateConsumerDataGraphQLService> consumerDataServiceProvider,
      javax.inject.Provider<GetUserGraphQLService> getUserServiceProvider,
      javax.inject.Provider<CreateUserGraphQLService> createUserServiceProvider,
      javax.inject.Provider<UpdateUserGraphQLService> updateUserServiceProvider,
      javax.inject.Provider<session.SessionManager> userDetailsStoreProvider) {
    // Providers are only stored here; no dependency is resolved until get is called.
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.phoneVerifierProvider = phoneVerifierProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.consumerDataServiceProvider = consumerDataServiceProvider;
    this.getUserServiceProvider = getUserServiceProvider;
    this.createUserServiceProvider = createUserServiceProvider;
    this.updateUserServiceProvider = updateUserServiceProvider;
    this.userDetailsStoreProvider = userDetailsStoreProvider;
  }

  /**
   * Only forwards to the constructor and calls no provider, so nothing is built until get runs.
   */
  public static UserRepositoryFactory create(javax.inject.Provider<SessionManager> sessionProvider,
      javax.inject.Provider<ApiClient> clientProvider, javax.inject.Provider<PhoneVerifier> phoneVerifierProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<analytics.AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<ICreateConsumerDataGraphQLService> consumerDataServiceProvider,
      javax.inject.Provider<GetUserGraphQLService> getUserServiceProvider,
      javax.inject.Provider<CreateUserGraphQLService> createUserServiceProvider,
      javax.inject.Provider<UpdateUserGraphQLService> updateUserServiceProvider,
      javax.inject.Provider<session.SessionManager> userDetailsStoreProvider) {
    return new UserRepositoryFactory(sessionProvider, clientProvider, phoneVerifierProvider, analyticsProvider, analyticsTrackerProvider, consumerDataServiceProvider, getUserServiceProvider, createUserServiceProvider, updateUserServiceProvider, userDetailsStoreProvider);
  }

  @Override
  public UserRepositoryImpl get() {
    // Each call invokes every provider's get once, in the parameter order of the
    // UserRepositoryImpl constructor, and wraps the results in a fresh repository.
    return new UserRepositoryImpl(sessionProvider.get(), clientProvider.get(), phoneVerifierProvider.get(), analyticsProvider.get(), analyticsTrackerProvider.get(), consumerDataServiceProvider.get(), getUserServiceProvider.get(), createUserServiceProvider.get(), updateUserServiceProvider.get(), userDetailsStoreProvider.get());
  }
}
