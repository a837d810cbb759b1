/*
 * Builds the paged user data handed out as an OrderHistoryModel and lets callers reload it.
 * getUserData replaces any previous UserViewModel with a new one and turns it into a paged
 * LiveData list. It also exposes the items and state of whichever UserDataViewModel the view
 * model's owner LiveData currently holds. refresh and disposal both reach that data view model
 * through currentDataViewModel.
 */
package userdata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.qualafen.pelteria.data.api.graph_ql.service.get_user.GetUserGraphQLService;

import javax.inject.Inject;

import activities.ActivitiesMapper;
import mappers.UserMapper;
import app.sharedpreferences.SharedPreferencesManager;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.order.session.SessionManager;
import ordermodel.OrderHistoryModel;
import userpaging.UserDataViewModel;
import userpaging.UserViewModel;

import androidx.paging.PagedList;

public class UserDataProviderImpl implements UserDataProvider {

    private final GetUserGraphQLService userService;
    private final SessionManager userStore;
    private final UserMapper userMapper;
    private final Schedulers schedulers;
    private final ActivitiesMapper errorHandler;
    private final SharedPreferencesManager preferences;

    /**
     * Replaced on each getUserData call and read when refreshing. It is null until the first call.
     */
    private UserViewModel viewModel;

    @Inject
    public UserDataProviderImpl(GetUserGraphQLService userService, SessionManager userStore,
                                UserMapper userMapper, Schedulers schedulers,
                                ActivitiesMapper errorHandler, SharedPreferencesManager preferences) {
        this.userService = userService;
        this.userStore = userStore;
        this.userMapper = userMapper;
        this.schedulers = schedulers;
        this.errorHandler = errorHandler;
        this.preferences = preferences;
    }

    @Override
    public OrderHistoryModel getUserData() {
        // Disposes the data view model of the previous UserViewModel before the field is
        // overwritten, because after that it can no longer be reached.
        disposeViewModel();

        viewModel =
                new UserViewModel(
                        userService,
                        userStore,
                        userMapper,
                        schedulers,
                        errorHandler,
                        preferences);

        // The UserViewModel serves as the data source factory for the paged list, and the
        // resulting LiveData is raw-typed.
        LiveData items =
                new androidx.paging.LivePagedListBuilder<>(viewModel, buildPagingConfig()).build();

        MutableLiveData<UserDataViewModel> lifecycleOwner = viewModel.getOwner();
        // switchMap moves to the new data view model's items and state whenever the owner LiveData
        // posts one, so observers keep following the current source.
        return new OrderHistoryModel(
                items,
                Transformations.switchMap(lifecycleOwner, UserDataProviderImpl::getItemsLiveData),
                Transformations.switchMap(lifecycleOwner, UserDataProviderImpl::getStateLiveData));
    }

    @Override
    public void refresh() {
        UserDataViewModel dataViewModel = currentDataViewModel();
        if (dataViewModel != null) {
            // Does nothing until getUserData has run and its data view model has been created.
            dataViewModel.refresh();
        }
    }

    private PagedList.Config buildPagingConfig() {
        // Each page loads 30 items and the first load asks for 50. With placeholders off, the list
        // holds only items that have already loaded.
        return new PagedList.Config.Builder().setPageSize(30).setEnablePlaceholders(false).setInitialLoadSizeHint(50).build();
    }

    private void disposeViewModel() {
        UserDataViewModel dataViewModel = currentDataViewModel();
        if (dataViewModel != null) {
            dataViewModel.dispose();
        }
    }

    /**
     * Null in two cases: no getUserData call yet, and an owner that holds no data view model.
     */
    private UserDataViewModel currentDataViewModel() {
        return (viewModel != null) ? viewModel.getOwner().getValue() : null;
    }

    private static LiveData getItemsLiveData(UserDataViewModel dataViewModel) {
        return dataViewModel.getItems();
    }

    private static LiveData getStateLiveData(UserDataViewModel dataViewModel) {
        return dataViewModel.getState();
    }
}
