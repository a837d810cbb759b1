package com.qualafen.pelteria.manager.enrollment;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Callback;
import retrofit2.Call;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.qualafen.pelteria.data.api.model.rest.request.EnrollRequest;
import com.qualafen.pelteria.data.api.model.rest.request.EnrollmentDataRequest;
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.enrollments.EnrollmentResponse;
import com.qualafen.pelteria.data.api.model.rest.response.enrollments.EnrollmentsResponse;
import com.qualafen.pelteria.ui.search.model.UiSignupLocation;

import app.api.service.EnrollmentApiClient;
import app.cart.dao.CartRepository;
import app.popup.EnrollmentEntity;
import app.order.session.SessionManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.collection.LongSparseArray;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;

/**
 * This class manages data about which accounts and locations the current user is enrolled in.
 */
public class EnrollmentManager implements LifecycleObserver,
        SessionManager.SessionListener, SessionManager.ResetListener {

    /**
     * Listener sets ignore duplicates, so a listener added twice is notified once. Adding or
     * removing a listener from inside a callback while a notify loop walks the same set throws
     * ConcurrentModificationException.
     */
    private final Set<EnrollmentsListener> enrollmentsListeners = new HashSet<>();
    private final Set<LoadingListener> loadingListeners = new HashSet<>();
    private final Set<ActionListener> actionListeners = new HashSet<>();
    private final session.SessionManager sessionManager;
    private final EnrollmentApiClient api;

    /** Local storage for {@link EnrollmentEntity} records */
    private final CartRepository dataSource;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SessionManager session;

    /** Should be true if we are already fetching enrollments, false otherwise */
    private boolean isFetching = false;

    public EnrollmentManager(EnrollmentApiClient api,
                             session.SessionManager sessionManager,
                             CartRepository dataSource,
                             SessionManager session) {
        this.api = api;
        this.sessionManager = sessionManager;
        this.dataSource = dataSource;
        this.session = session;
        // Registering here routes session changes to onChanged and onReset for the whole lifetime
        // of this manager.
        session.addListener(this);
        session.addResetListener(this);
    }

    /** Syncs the EnrollmentEntity database table with the given response */
    private SingleSource syncEnrollments(EnrollmentsResponse response) throws Exception {
        //synchronize enrollments with the local database, then return the response
        return replaceStoredEnrollments(response)
                .flatMap(unused -> wrapEnrollments(response, unused));
    }

    /** Passes through the same {@link EnrollmentsResponse} */
    private static SingleSource wrapEnrollments(EnrollmentsResponse response, List unused)
            throws Exception {
        return Single.just(response);
    }

    /**
     * The Integer argument is ignored; the result depends only on response.
     */
    private SingleSource insertEnrollments(EnrollmentsResponse response,
                                      Integer unused) throws Exception {

        //first step: collect one entity per account id
        LongSparseArray<EnrollmentEntity> items = new LongSparseArray<>();
        // An enrollments list with no entries still reaches dataSource.insertAll, as an empty
        // list.
        for (EnrollmentResponse enrollment : response.getEnrollments()) {
            items.put(enrollment.getAccountId(), new EnrollmentEntity(enrollment.getAccountId(),
                    enrollment.getAccountName()));
        }

        //second step: hand the collected entities to the data source
        List<EnrollmentEntity> entities = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            entities.add(items.valueAt(i));
        }
        return dataSource.insertAll(entities);
    }

    private void notifyLoadFinished(boolean isCancelled, Throwable throwable) {
        for (LoadingListener loadingListener : loadingListeners) {
            loadingListener.onLoadFinished(isCancelled, throwable);
        }
    }

    private void notifyLoadStarted() {
        for (LoadingListener loadingListener : loadingListeners) {
            loadingListener.onLoadStarted();
        }
    }

    private void notifyEnrollmentsFailed(boolean isCancelled, Throwable throwable) {
        for (EnrollmentsListener enrollmentsListener : enrollmentsListeners) {
            enrollmentsListener.onEnrollmentsFailed(isCancelled, throwable);
        }
    }

    private void notifyEnrollmentsLoaded(List<EnrollmentResponse> response) {
        for (EnrollmentsListener enrollmentsListener : enrollmentsListeners) {
            enrollmentsListener.onEnrollmentsLoaded(response);
        }
    }

    private void notifyActionFinished(boolean isCancelled, Throwable throwable) {
        for (ActionListener actionListener : actionListeners) {
            actionListener.onActionFinished(isCancelled, throwable);
        }
    }

    private void notifyActionStarted() {
        for (ActionListener actionListener : actionListeners) {
            actionListener.onActionStarted();
        }
    }

    private Single<List<Long>> replaceStoredEnrollments(EnrollmentsResponse response) {
        return dataSource.deleteAll()
                .onErrorReturnItem(-1)
                .flatMap(unused -> insertEnrollments(response, unused))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Listeners are notified right after this returns. Nothing in fetchEnrollments waits on the
     * subscription added here.
     */
    private void refreshEnrollments(EnrollmentsResponse response) {
        // clear pending subscriptions before applying changes
        disposables.clear();
        disposables.add(
                replaceStoredEnrollments(response)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
        );
    }

    //<editor-fold desc="Public methods">

    /**
     * Adds a {@link LoadingListener}
     * @param loadingListener a listener that is notified when a load has started, eg
     *                        when the network request to fetch enrollments is started
     */
    public void addLoadingListener(LoadingListener loadingListener) {
        loadingListeners.add(loadingListener);
    }

    /**
     * Adds an {@link EnrollmentsListener}
     * @param enrollmentsListener a listener that is notified when an enrollments request
     *                            finishes
     */
    public void addEnrollmentsListener(EnrollmentsListener enrollmentsListener) {
        enrollmentsListeners.add(enrollmentsListener);
    }

    /**
     * Adds an {@link ActionListener}
     * @param actionListener a listener that is notified when an item is enrolled or unenrolled
     */
    public void addActionListener(ActionListener actionListener) {
        actionListeners.add(actionListener);
    }

    /**
     * Enrolls the user in all the selected locations
     * @param enrollmentIds the signup locations; only the selected ones are enrolled
     */
    public void enrollSelected(List<UiSignupLocation> enrollmentIds) {
        List<EnrollRequest> enrollmentRequests = new ArrayList<>();
        for (UiSignupLocation signupLocation : enrollmentIds) {
            if (signupLocation.isSelected()) {
                enrollmentRequests.add(new EnrollRequest(signupLocation.getAccountId(),
                        signupLocation.getBuildingId()));
            }
        }
        EnrollmentDataRequest enrollmentData = new EnrollmentDataRequest(enrollmentRequests);
        api.enroll(enrollmentData, new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // The callback that receives a Throwable always reports isCancelled as false here,
                // unlike unenroll, which reads it from the call. onLoadFinished is sent only from
                // this branch.
                notifyLoadFinished(false, t);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                notifyLoadStarted(); // triggering a fetch of enrollments
                // The session refresh is requested before the refetch. If a fetch is already
                // running, fetchEnrollments returns early and this result starts no new one.
                sessionManager.refreshSession();
                fetchEnrollments();
            }
        });
    }

    /**
     * Loads the {@link EnrollmentEntity} with the given ID
     * @param id the ID of the EnrollmentEntity record
     * @return a single for an EnrollmentEntity
     */
    public Single<EnrollmentEntity> loadLocation(long id) {
        return dataSource.loadByAccountId(id)
                .onErrorResumeWith(dataSource.loadFirst())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Fetches enrollments from the api unless a fetch is already running, then stores them
     * locally and notifies the {@link EnrollmentsListener}s.
     */
    public void fetchEnrollments() {
        // Only one fetch runs at a time; both callbacks below reset the flag.
        if (isFetching) {
            return;
        }
        isFetching = true;
        api.fetchEnrollments(
                new Callback<BaseApiResponse<EnrollmentsResponse>>() {
                    @Override
                    public void onFailure(Call<BaseApiResponse<EnrollmentsResponse>> call,
                                  Throwable t) {
                        notifyEnrollmentsFailed(call.isCanceled(), t);
                        // The flag is reset after listeners are notified. A listener that calls
                        // fetchEnrollments from onEnrollmentsFailed is therefore ignored.
                        isFetching = false;
                    }

                    @Override
                    public void onResponse(Call<BaseApiResponse<EnrollmentsResponse>> call,
                                  Response<BaseApiResponse<EnrollmentsResponse>> response) {
                        EnrollmentsResponse enrollmentsResponse = response.body().getData();
                        refreshEnrollments(enrollmentsResponse);
                        notifyEnrollmentsLoaded(enrollmentsResponse.getEnrollments());
                        // Same ordering as the other callback: a fetchEnrollments call made from
                        // onEnrollmentsLoaded returns early.
                        isFetching = false;
                    }
                }
        );
    }

    /**
     * Observes the enrollment location entities stored in the database
     */
    public Observable<List<EnrollmentEntity>> observeEnrollmentLocations() {
        return dataSource.observeAll()
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Fetches enrollments from the api and syncs them with the local database.
     */
    public Single<EnrollmentsResponse> fetchEnrollmentsFromApi() {
        return Single.fromPublisher(api.observeEnrollments().toFlowable())
                .flatMap(this::syncEnrollments)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Removes a registered {@link LoadingListener}
     */
    public void removeLoadingListener(LoadingListener loadingListener) {
        loadingListeners.remove(loadingListener);
    }

    /**
     * Removes a registered {@link EnrollmentsListener}
     */
    public void removeEnrollmentsListener(EnrollmentsListener enrollmentsListener) {
        enrollmentsListeners.remove(enrollmentsListener);
    }

    /**
     * Removes a registered {@link ActionListener}
     */
    public void removeActionListener(ActionListener actionListener) {
        actionListeners.remove(actionListener);
    }

    /**
     * Unenrolls the user from the specified account and signup location, then refreshes the session
     */
    public void unenroll(long accountId, long signupLocationId) {
        api.removeEnrollment(accountId, signupLocationId, new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Cancellation comes from the call itself. The other callback sends
                // onActionStarted only after the server call has returned, and onActionFinished is
                // sent only from here.
                notifyActionFinished(call.isCanceled(), t);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                notifyActionStarted();
                sessionManager.refreshSession();
                fetchEnrollments();
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="Listeners">

    /**
     * Refreshes the user's enrollments when the app starts with an active session.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStarted() {
        // With no valid order, starting the app fetches nothing.
        if (session.hasValidOrder()) {
            fetchEnrollments();
        }
    }

    /**
     * If the session isn't the same, ignore. If the session is active, fetch enrollments from
     * the api.
     */
    @Override
    public void onChanged(boolean isSameSession) {
        // PushNotificationManager.onChanged ignores isSameSession, so the two managers react
        // differently to the same change.
        if (!isSameSession) {
            return;
        }
        if (session.hasValidOrder()) {
            fetchEnrollments();
        }
    }

    /**
     * Clears all pending subscriptions once the data source call has finished.
     */
    @Override
    public void onReset() {
        // Both outcomes make the same disposables.clear() call, so the cleanup does not depend on
        // whether the count load succeeds. The loaded count is not read.
        disposables.add(
                dataSource.deleteAll()
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableSingleObserver<Integer>() {
                            @Override
                            public void onSuccess(Integer data) {
                                disposables.clear();
                            }

                            @Override
                            public void onError(Throwable error) {
                                disposables.clear();
                            }
                        })
        );
    }
    //</editor-fold>

    /**
     * Listener for network request load status
     */
    public interface LoadingListener {
        void onLoadStarted();

        void onLoadFinished(boolean isCancelled, Throwable throwable);
    }

    /**
     * Listener for network requests to retrieve user enrollments
     */
    public interface EnrollmentsListener {
        void onEnrollmentsLoaded(List<EnrollmentResponse> response);

        void onEnrollmentsFailed(boolean isCancelled, Throwable throwable);
    }

    /**
     * Listener for network requests to enroll/unenroll the user
     */
    public interface ActionListener {
        void onActionStarted();

        void onActionFinished(boolean isCancelled, Throwable throwable);
    }
}
