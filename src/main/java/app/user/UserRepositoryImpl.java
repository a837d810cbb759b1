/*
 * Keeps the user's profile in step with the server through GraphQL services and an API client, and
 * mirrors email, names and phone into four BehaviorSubjects that start from session values.
 * fetchUser and the five-argument updateUser are the only methods that write a returned user into
 * local state. In each, the response is turned into a RestUserResponse, with update errors first
 * raised as typed exceptions, and the user is then written to the order session, phone verifier,
 * subjects and user-details store. The phone and email updates and fetchCurrentUser are built on
 * those two paths. A session reset blanks the subjects, and every GraphQL request subscribes on
 * the io scheduler.
 */
package app.user;

import android.text.TextUtils;

import com.qualafen.pelteria.data.api.error.ApiError;
import com.qualafen.pelteria.data.api.error.EmailExistsGraphQLError;
import com.qualafen.pelteria.data.api.error.PhoneNumberExistsGraphQLError;
import com.qualafen.pelteria.data.api.error.VerificationFailed;
import com.qualafen.pelteria.data.api.graph_ql.function.create_consumer_data.CreateConsumerDataRequestFunction;
import com.qualafen.pelteria.data.api.graph_ql.function.create_user.CreateUserFunction;
import com.qualafen.pelteria.data.api.graph_ql.function.get_user.GetUserFunction;
import com.qualafen.pelteria.data.api.graph_ql.function.get_user_campaigns.GetUserCampaignsFunction;
import com.qualafen.pelteria.data.api.graph_ql.function.update_user.UpdateUserFunction;
import com.qualafen.pelteria.data.api.graph_ql.operation.create_consumer_data_request.CreateConsumerDataRequestOperations;
import com.qualafen.pelteria.data.api.graph_ql.operation.create_user.CreateUserOperation;
import com.qualafen.pelteria.data.api.graph_ql.operation.create_user.UpdateUserOperation;
import com.qualafen.pelteria.data.api.graph_ql.operation.get_user.GetUserOperation;
import com.qualafen.pelteria.data.api.graph_ql.operation.get_user_campaigns.GetUserCampaignsOperation;
import com.qualafen.pelteria.data.api.graph_ql.service.create_consumer_data_request.ICreateConsumerDataGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_user.CreateUserGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_user.UpdateUserGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.get_user.GetUserGraphQLService;
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.create_consumer_data.CreateConsumerDataRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.create_consumer_data.CreateConsumerDataVariablesRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.create_consumer_data.Enums;
import com.qualafen.pelteria.data.api.model.graph_ql.request.create_user.CreateUserRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.create_user.CreateUserRequestVariables;
import com.qualafen.pelteria.data.api.model.graph_ql.request.get_user.GetUserVariablesRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.update_user.UpdateUserRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.update_user.UpdateUserVariablesRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.user_campaign.GetUserCampaignRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.response.create_consumer_data.CreateConsumerDataResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.OperationErrorDetailResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_user.GetUserResponseWrapper;
import com.qualafen.pelteria.data.api.model.rest.response.user.RestPhoneNumberResponse;
import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse;

import app.order.session.SessionManager;
import app.api.service.ApiClient;
import app.password.validation.StringUtils;

import phoneverify.PhoneVerifier;

import tracking2.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public class UserRepositoryImpl implements UserRepository, SessionManager.ResetListener {

    private final SessionManager session;
    private final ApiClient client;
    private final PhoneVerifier phoneVerifier;
    private final AnalyticsTracker analytics;
    private final analytics.AnalyticsTracker analyticsTracker;
    private final ICreateConsumerDataGraphQLService consumerDataService;
    private final GetUserGraphQLService getUserService;
    private final CreateUserGraphQLService createUserService;
    private final UpdateUserGraphQLService updateUserService;
    private final session.SessionManager userDetailsStore;

    /**
     * Each subject keeps its latest value and replays it to new subscribers. They are written only
     * by the constructor, applyUserUpdate, applyUpdatedUser and onReset.
     */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<String> emailSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<String> lastNameSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<String> firstNameSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<String> phoneSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();

    public UserRepositoryImpl(final SessionManager session,
                              final ApiClient client,
                              final PhoneVerifier phoneVerifier,
                              final AnalyticsTracker analytics,
                              final analytics.AnalyticsTracker analyticsTracker,
                              final ICreateConsumerDataGraphQLService consumerDataService,
                              final GetUserGraphQLService getUserService,
                              final CreateUserGraphQLService createUserService,
                              final UpdateUserGraphQLService updateUserService,
                              final session.SessionManager userDetailsStore) {
        this.session = session;
        this.client = client;
        this.phoneVerifier = phoneVerifier;
        this.analytics = analytics;
        this.analyticsTracker = analyticsTracker;
        this.consumerDataService = consumerDataService;
        this.getUserService = getUserService;
        this.createUserService = createUserService;
        this.updateUserService = updateUserService;
        this.userDetailsStore = userDetailsStore;

        // Registering lets the session call onReset, which blanks all four subjects. The subjects
        // already exist at this point because field initializers run before the constructor body.
        this.session.addResetListener(this);

        // Seed the streams with the values already held by the session
        emailSubject.onNext(StringUtils.nullToEmpty(session.getCustomerPhone()));
        // Each subject gets a first value, so a subscriber receives something at once instead of
        // waiting for the first fetch or update.
        lastNameSubject.onNext(StringUtils.nullToEmpty(session.getCustomerEmail()));
        firstNameSubject.onNext(StringUtils.nullToEmpty(session.getCustomerName()));
        phoneSubject.onNext(StringUtils.nullToEmpty(session.getCustomerAddress()));
    }

    /**
     * Runs from updatePhoneNumber only after updateUser has succeeded and applyUpdatedUser has
     * run. The response itself is not read.
     */
    private void onPhoneNumberAdded(final RestUserResponse response) throws Exception {

        analytics.broadcastScreenEvent("Profile", "UpdateNumber", "Add");
    }

    /**
     * Runs after the API client's unlink call succeeds and before fetchCurrentUser refetches the
     * user. It sends the Remove event and passes null to session.updateComment.
     */
    private void onPhoneNumberRemoved(final String phoneNumber) throws Exception {

        analytics.broadcastScreenEvent("Profile", "UpdateNumber", "Remove");

        session.updateComment(null);
    }

    /**
     * Ignores the value it is given and reloads the user through fetchUser. As a result,
     * fetchCurrentUser ends with the server's current user, and the session, verifier and subjects
     * are updated from it.
     */
    private Single<RestUserResponse> refetchUserAfterError(final String phoneNumber) throws Exception {

        return fetchUser();
    }

    /**
     * Checks the createUser part of the wrapper in a fixed order: 409 becomes
     * EmailExistsGraphQLError, 400 becomes VerificationFailed, and any other error with a details
     * list becomes ApiError. An error with another code and null details falls through and is
     * converted like a success. Because this is thrown inside map, the exception reaches the
     * subscriber as an error.
     */
    private static RestUserResponse toUserOrThrow(final GetUserResponseWrapper response) throws Exception {

        final GraphQLOperationErrorResponse errorResponse = response.getCreateUser().getError();

        if (errorResponse != null && errorResponse.getCode() == 409) {

            throw new EmailExistsGraphQLError();
        }
        if (errorResponse != null && errorResponse.getCode() == 400) {

            throw new VerificationFailed(errorResponse.getMessage());
        }
        if (errorResponse != null && errorResponse.getDetails() != null) {

            // Example: code 500 with details whose messages are "a" and "b" throws ApiError(500,
            // ["a", "b"]). An empty details list gives an ApiError with no messages.
            List<String> errorMessages = new ArrayList<>();
            for (OperationErrorDetailResponse detail : errorResponse.getDetails()) {
                errorMessages.add(detail.getMessage());
            }

            throw new ApiError(errorResponse.getCode(), errorMessages.toArray(new String[]{}));
        }

        return response.toRestUser(response.getCreateUser());
    }

    /**
     * Unlike toUserOrThrow, this reads no error field and converts the user part of the wrapper as
     * it is.
     */
    private static RestUserResponse toUser(final GetUserResponseWrapper response) throws Exception {
        return response.toRestUser(response.getUser());
    }

    /**
     * Used only by fetchUser. It copies the fetched user into the session, the phone verifier, the
     * analytics user id, the four subjects and the user-details store, in that order.
     */
    private void applyUserUpdate(final RestUserResponse user) throws Exception {

        final RestPhoneNumberResponse restPhoneNumberResponse = user.getPhoneNumber();
        // A missing phone number object gives the session a null phone, while the phone subject
        // below gets an empty string instead.
        final String phone = restPhoneNumberResponse == null ? null : restPhoneNumberResponse.getDigits();

        session.updateOrder(user.getUuid(), user.getId(), user.getEmail(), user.getFirstName(), user.getLastName(), phone);
        phoneVerifier.updateFromUser(user);
        analyticsTracker.setUserId(String.valueOf(user.getId()));

        emailSubject.onNext(StringUtils.nullToEmpty(user.getEmail()));
        lastNameSubject.onNext(StringUtils.nullToEmpty(user.getLastName()));
        firstNameSubject.onNext(StringUtils.nullToEmpty(user.getFirstName()));
        phoneSubject.onNext(restPhoneNumberResponse != null ? StringUtils.nullToEmpty(restPhoneNumberResponse.getDigits()) : "");

        userDetailsStore.setSessionToken(user.getBraintreeTokenizationKey());
        userDetailsStore.updateFlags(
                user.getIsRewardsEnabled(),
                user.getIsReferralsEnabled(),
                user.getIsNearbyPopupsEnabled(),
                user.getIsSubsidyEnabled());
    }

    /**
     * Uses the same order of checks as toUserOrThrow, but on the updateUser part and with 422 in
     * place of 400. The 422 check must stay ahead of the general details check, or a 422 with
     * details would surface as ApiError instead of PhoneNumberExistsGraphQLError.
     */
    private static RestUserResponse toUpdateUserOrThrow(final GetUserResponseWrapper response) throws Exception {

        final GraphQLOperationErrorResponse errorResponse = response.getUpdateUser().getError();

        if (errorResponse != null && errorResponse.getCode() == 409) {

            throw new EmailExistsGraphQLError();
        }

        // 422 means the phone number is already taken
        if (errorResponse != null && errorResponse.getCode() == 422) {

            // The first detail's message wins, and when details are null or empty the top-level
            // message is used. Example: details with messages "x" and "y" give "x".
            String error = errorResponse.getDetails() != null && !errorResponse.getDetails().isEmpty() ? errorResponse.getDetails().get(0).getMessage() : errorResponse.getMessage();

            throw new PhoneNumberExistsGraphQLError(error);
        }

        if (errorResponse != null && errorResponse.getDetails() != null) {

            List<String> errorMessages = new ArrayList<>();
            for (OperationErrorDetailResponse detail : errorResponse.getDetails()) {
                errorMessages.add(detail.getMessage());
            }

            throw new ApiError(errorResponse.getCode(), errorMessages.toArray(new String[]{}));
        }

        return response.toRestUser(response.getUpdateUser());
    }

    /**
     * Does the same session, verifier, stream and flag updates as applyUserUpdate, plus a profile
     * analytics event. Unlike applyUserUpdate, it does not set the user id on analyticsTracker.
     */
    private void applyUpdatedUser(final RestUserResponse user) throws Exception {

        // Sent before any other step, so the event has already gone out even if a later step in
        // this method throws.
        analytics.broadcastProperty("Profile", "Update Profile");

        final RestPhoneNumberResponse phoneNumberResponse = user.getPhoneNumber();
        final String phone = phoneNumberResponse == null ? null : phoneNumberResponse.getDigits();

        session.updateOrder(user.getUuid(), user.getId(), user.getEmail(), user.getFirstName(), user.getLastName(), phone);
        phoneVerifier.updateFromUser(user);

        // Null fields are mapped to "" inline, because RxJava throws when onNext is given null.
        emailSubject.onNext(user.getEmail() == null ? "" : user.getEmail());
        lastNameSubject.onNext(user.getLastName() == null ? "" : user.getLastName());
        firstNameSubject.onNext(user.getFirstName() == null ? "" : user.getFirstName());
        phoneSubject.onNext(phoneNumberResponse != null && phoneNumberResponse.getDigits() != null ? phoneNumberResponse.getDigits() : "");

        userDetailsStore.setSessionToken(user.getBraintreeTokenizationKey());
        userDetailsStore.updateFlags(
                user.getIsRewardsEnabled(),
                user.getIsReferralsEnabled(),
                user.getIsNearbyPopupsEnabled(),
                user.getIsSubsidyEnabled()
        );
    }

    @Override
    public Observable<GetUserResponseWrapper> fetchCampaigns() {

        // The campaign query is built from the session timestamp.
        final GraphQLRequest request = new GraphQLRequest.Builder(new GetUserCampaignsOperation())
            .setVariables(new GetUserCampaignRequest(session.getTimestamp()))
            .addFunction(new GetUserCampaignsFunction())
            .build();

        // The raw wrapper is returned with no error checks or state updates, and subscribeOn moves
        // the subscription onto the io scheduler.
        return getUserService.observeUser(request).toObservable().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.rxjava3.subjects.BehaviorSubject<String> getFirstNameStream() {
        return firstNameSubject;
    }

    @Override
    public io.reactivex.rxjava3.subjects.BehaviorSubject<String> getPhoneNumberStream() {
        return phoneSubject;
    }

    @Override
    public Single<RestUserResponse> updatePhoneNumber(String phoneNumber) {

        // Strips every non-digit, and null or empty input becomes "". Example: "(12) 345-67"
        // becomes "1234567". updateUser(UpdateUserRequest) strips again, which leaves a digit-only
        // string unchanged.
        final String cleanPhoneNumber = !TextUtils.isEmpty(phoneNumber) ? phoneNumber.replaceAll("[^0-9]", "") : "";

        // Only the phone number is set, and the other four arguments are null. The Add event fires
        // after the update and its state changes have succeeded.
        return updateUser(null, null, null, null, cleanPhoneNumber)
                .doOnSuccess(this::onPhoneNumberAdded);
    }

    @Override
    public Single<RestUserResponse> fetchCurrentUser() {
        // The order is the unlink call, then the Remove event and session change, then a fresh
        // fetchUser. If unlink fails, neither the event nor the refetch runs.
        return client.unlinkPhoneNumber()
                .doOnSuccess(this::onPhoneNumberRemoved)
                .flatMap(this::refetchUserAfterError);
    }

    @Override
    public Single<RestUserResponse> fetchUser() {
        // The query is built from the session timestamp. firstOrError takes the first wrapper and
        // disposes the rest, so applyUserUpdate runs once. A stream that completes empty ends in
        // NoSuchElementException.
        return getUser(new GetUserVariablesRequest(session.getTimestamp()))
                .map(UserRepositoryImpl::toUser)
                .doOnNext(this::applyUserUpdate)
                .firstOrError();
    }

    @Override
    public io.reactivex.rxjava3.subjects.BehaviorSubject<String> getEmailStream() {
        return emailSubject;
    }

    @Override
    public Single<RestUserResponse> updateUser(final String token,
                                            final String lastName,
                                            final String firstName,
                                            final String email,
                                            final String phoneNumber) {

        // Errors are mapped by toUpdateUserOrThrow before doOnNext, so a rejected update never
        // reaches applyUpdatedUser, and the session and subjects keep their old values.
        return updateUser(new UpdateUserRequest(session.getTimestamp(), lastName, firstName, token, phoneNumber))
                .map(UserRepositoryImpl::toUpdateUserOrThrow)
                .doOnNext(this::applyUpdatedUser)
                .firstOrError();
    }

    @Override
    public void onReset() {
        // Emits empty strings instead of completing the subjects, so existing subscribers stay
        // attached and still see later updates. A completed subject would accept no further
        // values.
        emailSubject.onNext("");
        lastNameSubject.onNext("");
        firstNameSubject.onNext("");
        phoneSubject.onNext("");
    }

    /**
     * Mutates the caller's request: its phone number is replaced by its digits, or by "" when null
     * or empty. The result is neither checked nor applied to the session, and createUserAndParse
     * adds only the error check.
     */
    public Single<GetUserResponseWrapper> createUser(CreateUserRequest createUserRequest) {

        createUserRequest.setPhoneNumber(!TextUtils.isEmpty(createUserRequest.getPhoneNumber()) ? createUserRequest.getPhoneNumber().replaceAll("[^0-9]", "") : "");

        final GraphQLRequest request = new GraphQLRequest.Builder(new CreateUserOperation())
                .setVariables(new CreateUserRequestVariables(createUserRequest))
                .addFunction(new CreateUserFunction())
                .build();

        return createUserService.createUser(request).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Shared by fetchUser. By itself it updates no state.
     */
    public Observable<GetUserResponseWrapper> getUser(GetUserVariablesRequest request) {

        final GraphQLRequest getUserRequest = new GraphQLRequest.Builder(new GetUserOperation())
                .setVariables(request)
                .addFunction(new GetUserFunction())
                .build();

        return getUserService.observeUser(getUserRequest).toObservable().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    public Observable<GetUserResponseWrapper> updateUser(UpdateUserRequest updateUserRequest) {

        // Mutates the passed request the same way createUser does, so a null phone number is sent
        // as "".
        updateUserRequest.setPhoneNumber(!TextUtils.isEmpty(updateUserRequest.getPhoneNumber()) ? updateUserRequest.getPhoneNumber().replaceAll("[^0-9]", "") : "");

        final GraphQLRequest request = new GraphQLRequest.Builder(new UpdateUserOperation())
                .setVariables(new UpdateUserVariablesRequest(updateUserRequest))
                .addFunction(new UpdateUserFunction())
                .build();

        return updateUserService.updateUser(request).toObservable().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    public Single<RestUserResponse> createUserAndParse(CreateUserRequest createUserRequest) {
        // Turns GraphQL errors into exceptions through toUserOrThrow. Unlike fetchUser, it does
        // not push the created user into the session or the subjects.
        return createUser(createUserRequest).map(UserRepositoryImpl::toUserOrThrow);
    }

    @Override
    public Single<CreateConsumerDataResponse> requestConsumerDataRemoval() {
        // The action and the processing time are sent as the enum constant names REMOVAL and NOW.
        final CreateConsumerDataRequest consumerDataRequest =
                new CreateConsumerDataRequest(
                        Enums.ActionType.REMOVAL.name(),
                        Enums.ProcessingTime.NOW.name()
                );

        final CreateConsumerDataVariablesRequest variablesRequest =
                new CreateConsumerDataVariablesRequest(
                        consumerDataRequest
                );

        final GraphQLRequest request =
                new GraphQLRequest.Builder(new CreateConsumerDataRequestOperations())
                .setVariables(variablesRequest)
                .addFunction(new CreateConsumerDataRequestFunction())
                .build();

        // The response is returned as it is, and no local session or subject state is cleared
        // here.
        return consumerDataService.createConsumerData(request).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.rxjava3.subjects.BehaviorSubject<String> getLastNameStream() {
        return lastNameSubject;
    }

    @Override
    public Single<RestUserResponse> updateEmail(String email) {
        // Goes through the five-argument updateUser, so its result is checked by
        // toUpdateUserOrThrow and applied by applyUpdatedUser.
        return updateUser(
                email,
                session.getCustomerName(),
                session.getCustomerEmail(),
                null,
                session.getCustomerAddress());
    }
}
