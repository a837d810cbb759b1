/*
 * Loads the signed-in user's activity history page by page for the paging library. loadInitial
 * asks for the first page with no cursor, and each loadAfter asks with the cursor saved for the
 * page before it. Both go through fetch, which builds one GraphQL request, subscribes to the
 * service and either hands the page's items on or posts a failure status into state. Keys and
 * cursors stay in step: page k is fetched with cursors.get(k - 1), so pages must arrive in order.
 * dispose() drops pending requests.
 */
package userpaging;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualafen.pelteria.data.api.graph_ql.function.get_user_activities.GetUserActivitiesFunction;
import com.qualafen.pelteria.data.api.graph_ql.function.get_user_activities.GetUserActivitiesFunctionWithCanceledDate;
import com.qualafen.pelteria.data.api.graph_ql.operation.get_user_activities.GetUserActivitiesOperation;
import com.qualafen.pelteria.data.api.graph_ql.service.get_user.GetUserGraphQLService;
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.page.PageVariablesRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.response.activities.ActivitiesResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_user.GetUserResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_user.GetUserResponseWrapper;

import java.util.ArrayList;
import java.util.List;

import activities.ActivitiesMapper;
import app.order.session.SessionManager;
import app.result.IntegerKeyedResult;
import app.result.ResultStatus;
import app.sharedpreferences.SharedPreferencesManager;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import orderitems.Item;

/**
 * One paged load of the user's activities (GraphQL GetUserActivities). Keys are page numbers; the
 * server's cursor of each page is kept to ask for the next one. getItems() tells whether the
 * history is empty, getState() the status of the latest page load (1 loading the first page, 2
 * loading a later one, 0 done, 3 the first page failed, 4 a later page failed).
 */
public class UserDataViewModel extends IntegerKeyedResult<Item> {

    private final GetUserGraphQLService userService;
    private final SessionManager userStore;
    private final ActivitiesMapper activitiesMapper;
    private final SharedPreferencesManager preferences;

    /**
     * Posted only from the first page: true when that page maps to no items at all.
     */
    private final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    private final MutableLiveData<ResultStatus> state = new MutableLiveData<>();
    /**
     * Holds every request subscription, so dispose() can cancel loads still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Index i holds the end cursor of page i. It is filled only by nextKey, in the order pages
     * arrive.
     */
    private final List<String> cursors = new ArrayList<>();

    UserDataViewModel(GetUserGraphQLService userService, SessionManager userStore,
                      ActivitiesMapper activitiesMapper, SharedPreferencesManager preferences) {
        this.userService = userService;
        this.userStore = userStore;
        this.activitiesMapper = activitiesMapper;
        this.preferences = preferences;
    }

    public LiveData<Boolean> getItems() {
        return empty;
    }

    public LiveData<ResultStatus> getState() {
        return state;
    }

    /**
     * Loads the history again from its first page.
     */
    public void refresh() {
        // invalidate marks this source stale. UserViewModel.create() then builds a new source
        // whose loadInitial starts again from the first page with an empty cursor list.
        invalidate();
    }

    public void dispose() {
        // After this, the CompositeDisposable also disposes any subscription added later, so a
        // load started afterwards never delivers.
        disposables.dispose();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Item> callback) {
        // The first page reports ofLoading and a later page ofPending, so the screen can tell the
        // two apart.
        state.postValue(ResultStatus.ofLoading());
        fetch(null, params.requestedLoadSize, true, activities -> {
            List<Item> items = activitiesMapper.mapActivities(activities, true);
            // Emptiness is judged only here, on the mapped first page; later pages never change
            // it.
            empty.postValue(items.isEmpty());
            // The previous key is null because the history only grows at its end.
            // nextKey(activities, 0) stores page 0's end cursor and returns 1, or returns null
            // when there is no next page.
            callback.onResult(items, null, nextKey(activities, 0));
        }, ResultStatus::ofError);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Item> callback) {
        // The history only grows at its end.
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Item> callback) {
        state.postValue(ResultStatus.ofPending());
        // params.key is the number nextKey returned. For key 1 the request uses cursors.get(0),
        // the cursor saved when the first page arrived.
        int page = params.key;
        // A failure on a later page maps through ofException, not the first page's ofError, so the
        // two failures report different statuses.
        fetch(cursors.get(page - 1), params.requestedLoadSize, false,
                activities -> callback.onResult(activitiesMapper.mapActivities(activities, false), nextKey(activities, page)),
                ResultStatus::ofException);
    }

    /** The key of the page after this one, or null on the last page. */
    private Integer nextKey(ActivitiesResponse activities, int page) {
        // A null response or null page info counts as the last page. Returning null ends paging,
        // and no cursor is stored.
        if (activities == null || activities.getPageInfo() == null || !activities.getPageInfo().isHasNextPage()) {
            return null;
        }
        // The cursor is added before the key is returned, so it is in place when loadAfter asks
        // for it with key page + 1.
        cursors.add(activities.getPageInfo().getEndCursor());
        return page + 1;
    }

    private void fetch(String after, int first, boolean initial, Consumer<ActivitiesResponse> onPage,
                       java.util.function.Function<Throwable, ResultStatus> onFailure) {
        // Boolean.TRUE.equals treats a null feature flag as false, which picks the plain
        // activities function.
        GraphQLRequest request = new GraphQLRequest.Builder(new GetUserActivitiesOperation())
                .addFunction(Boolean.TRUE.equals(preferences.getUserOrderCancellationDateFeatureFlag())
                        ? new GetUserActivitiesFunctionWithCanceledDate() : new GetUserActivitiesFunction())
                .setVariables(new PageVariablesRequest(userStore.getTimestamp(), first, after))
                .build();
        // Each subscription is added to disposables, so dispose() cancels it along with the
        // others.
        disposables.add(userService.observeUser(request).subscribe(
                (GetUserResponseWrapper wrapper) -> {
                    GetUserResponse response = wrapper != null ? wrapper.getUser() : null;
                    // A null wrapper, an error in the response or a missing user is turned into a
                    // failure status through onFailure, just like a transport error, and onPage is
                    // never called.
                    if (response == null || response.getError() != null || response.getUser() == null) {
                        state.postValue(onFailure.apply(new IllegalStateException("no activities in the user response")));
                        return;
                    }
                    // The page is handed to the paging callback first, and state turns idle only
                    // after that succeeds.
                    onPage.accept(response.getUser().getActivities());
                    state.postValue(ResultStatus.ofIdle());
                },
                error -> state.postValue(onFailure.apply(error))));
    }
}
