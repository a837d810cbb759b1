/*
 * Creates UserDataProviderImpl instances for Dagger from six providers that match its constructor
 * parameters. The providers are stored once, through the constructor or the static create method.
 * Each get call fetches one value from every provider and builds a new UserDataProviderImpl from
 * them.
 */
package userdata;

import com.qualafen.pelteria.data.api.graph_ql.service.get_user.GetUserGraphQLService;

import activities.ActivitiesMapper;
import dagger.internal.Factory;
import mappers.UserMapper;
import app.sharedpreferences.SharedPreferencesManager;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.order.session.SessionManager;
import javax.inject.Provider;

public final class UserDataProviderImpl_Factory implements Factory<UserDataProviderImpl> {
  private final Provider<GetUserGraphQLService> userServiceProvider;

  private final Provider<SessionManager> userStoreProvider;

  private final Provider<UserMapper> mapperProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ActivitiesMapper> errorHandlerProvider;

  private final Provider<SharedPreferencesManager> preferencesProvider;

  /**
   * The argument order follows the UserDataProviderImpl constructor, and get relies on that order
   * when it passes the values on.
   */
  public UserDataProviderImpl_Factory(
      Provider<GetUserGraphQLService> userServiceProvider,
      Provider<SessionManager> userStoreProvider,
      Provider<UserMapper> mapperProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<ActivitiesMapper> errorHandlerProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    this.userServiceProvider = userServiceProvider;
    this.userStoreProvider = userStoreProvider;
    this.mapperProvider = mapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Returns a new object on every call, so nothing in this class makes the provider a single
   * shared instance.
   */
  @Override
  public UserDataProviderImpl get() {
    return new UserDataProviderImpl(
        userServiceProvider.get(),
        userStoreProvider.get(),
        mapperProvider.get(),
        schedulersProvider.get(),
        errorHandlerProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it exists so callers can build the factory without
   * using new.
   */
  public static UserDataProviderImpl_Factory create(
      Provider<GetUserGraphQLService> userServiceProvider,
      Provider<SessionManager> userStoreProvider,
      Provider<UserMapper> mapperProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<ActivitiesMapper> errorHandlerProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    return new UserDataProviderImpl_Factory(
        userServiceProvider,
        userStoreProvider,
        mapperProvider,
        schedulersProvider,
        errorHandlerProvider,
        preferencesProvider);
  }
}
