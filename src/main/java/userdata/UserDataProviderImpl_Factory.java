package userdata;

import com.qualafen.pelteria.data.api.graph_ql.service.get_user.GetUserGraphQLService;

import activities.ActivitiesMapper;
import jq.c_2;
import mappers.UserMapper;
import app.sharedpreferences.SharedPreferencesManager;
import schedulers.Schedulers;
import session.SessionManager;
import zr.a_2;

/**
 * Every get() builds a new UserDataProviderImpl and pulls each dependency from its provider at
 * that moment. Nothing is cached here, so any sharing of one instance must happen outside this
 * class.
 */
public final class UserDataProviderImpl_Factory implements c_2<UserDataProviderImpl> {
  private final a_2<GetUserGraphQLService> userServiceProvider;

  private final a_2<SessionManager> userStoreProvider;

  private final a_2<UserMapper> mapperProvider;

  private final a_2<Schedulers> schedulersProvider;

  private final a_2<ActivitiesMapper> errorHandlerProvider;

  private final a_2<SharedPreferencesManager> preferencesProvider;

  public UserDataProviderImpl_Factory(
      a_2<GetUserGraphQLService> userServiceProvider,
      a_2<SessionManager> userStoreProvider,
      a_2<UserMapper> mapperProvider,
      a_2<Schedulers> schedulersProvider,
      a_2<ActivitiesMapper> errorHandlerProvider,
      a_2<SharedPreferencesManager> preferencesProvider) {
    this.userServiceProvider = userServiceProvider;
    this.userStoreProvider = userStoreProvider;
    this.mapperProvider = mapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserDataProviderImpl get() {
    // The arguments follow the UserDataProviderImpl constructor order. All six types differ, so
    // swapping two would fail to compile.
    return new UserDataProviderImpl(
        userServiceProvider.get(),
        userStoreProvider.get(),
        mapperProvider.get(),
        schedulersProvider.get(),
        errorHandlerProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static entry point with the same parameters in the same order as the constructor.
   */
  public static UserDataProviderImpl_Factory create(
      a_2<GetUserGraphQLService> userServiceProvider,
      a_2<SessionManager> userStoreProvider,
      a_2<UserMapper> mapperProvider,
      a_2<Schedulers> schedulersProvider,
      a_2<ActivitiesMapper> errorHandlerProvider,
      a_2<SharedPreferencesManager> preferencesProvider) {
    return new UserDataProviderImpl_Factory(
        userServiceProvider,
        userStoreProvider,
        mapperProvider,
        schedulersProvider,
        errorHandlerProvider,
        preferencesProvider);
  }
}
