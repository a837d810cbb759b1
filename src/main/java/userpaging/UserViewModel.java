package userpaging;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.qualafen.pelteria.data.api.graph_ql.service.get_user.GetUserGraphQLService;

import activities.ActivitiesMapper;
import app.order.session.SessionManager;
import app.sharedpreferences.SharedPreferencesManager;
import io.reactivex.rxjava3.schedulers.Schedulers;
import mappers.UserMapper;
import orderitems.Item;

/**
 * The page source factory of the user's activities (the order history). Each create() makes a new
 * UserDataViewModel and publishes it through getOwner(), so the paged list, its empty state and its
 * load status always come from the same source. The user mapper and schedulers its caller hands in
 * are not needed: the source maps the activities itself and the GraphQL service picks its threads.
 */
public class UserViewModel extends DataSource.Factory<Integer, Item> {

    private final GetUserGraphQLService userService;
    private final SessionManager userStore;
    private final ActivitiesMapper activitiesMapper;
    private final SharedPreferencesManager preferences;

    private final MutableLiveData<UserDataViewModel> owner = new MutableLiveData<>();

    public UserViewModel(GetUserGraphQLService userService, SessionManager userStore,
                         UserMapper userMapper, Schedulers schedulers,
                         ActivitiesMapper activitiesMapper, SharedPreferencesManager preferences) {
        this.userService = userService;
        this.userStore = userStore;
        this.activitiesMapper = activitiesMapper;
        this.preferences = preferences;
    }

    /**
     * The source of the current list; a new one replaces it on each invalidation.
     */
    public MutableLiveData<UserDataViewModel> getOwner() {
        return owner;
    }

    @Override
    public DataSource<Integer, Item> create() {
        UserDataViewModel source = new UserDataViewModel(userService, userStore, activitiesMapper, preferences);
        // create() runs on the paging fetch thread: the value is posted, and read back by refresh
        // at once.
        owner.postValue(source);
        return source;
    }
}
