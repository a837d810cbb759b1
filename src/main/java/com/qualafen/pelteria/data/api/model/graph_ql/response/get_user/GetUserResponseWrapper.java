/*
 * Wraps the three user operations a GraphQL data object may hold, createUser, getUser, and
 * updateUser, which all share the GetUserResponse shape. getErrorMap gathers their operation
 * errors into one map. toRestUser converts a single GetUserResponse into the REST user model,
 * taking the session token from the response and everything else from its user. toRestUser reads
 * only its argument, not the wrapper's fields, so the caller chooses which of the three results to
 * convert.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.get_user;

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.user.GraphQLFeatureFlags;
import com.qualafen.pelteria.data.api.model.graph_ql.response.user.GraphQLUserResponse;
import com.qualafen.pelteria.data.api.model.rest.response.user.RestPhoneNumberResponse;
import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse;

import java.util.HashMap;
import java.util.Map;

public class GetUserResponseWrapper implements IGraphQLOperationResponseWrapper {

    private GetUserResponse createUser;

    private GetUserResponse getUser;

    private GetUserResponse updateUser;

    public GetUserResponse getCreateUser() {
        return createUser;
    }

    public GetUserResponse getUser() {
        return getUser;
    }

    @Override
    public Map<String, GraphQLOperationErrorResponse> getErrorMap() {
        // Builds a fresh map on each call. Each operation is checked on its own, and one whose
        // response or error is null adds nothing, so a reply with no errors yields an empty map.
        Map<String, GraphQLOperationErrorResponse> errorMap = new HashMap<>();
        GraphQLOperationErrorResponse getUserError = getUser != null ? getUser.getError() : null;
        if (getUserError != null) {
            // The key is the response object's simple class name, for example "GetUserResponse".
            errorMap.put(getUser.getClass()
                                .getSimpleName(), getUserError);
        }

        GraphQLOperationErrorResponse updateUserError =
                updateUser != null ? updateUser.getError() : null;
        if (updateUserError != null) {
            errorMap.put(updateUserError.getClass()
                                        .getSimpleName(), updateUserError);
        }

        GraphQLOperationErrorResponse createUserError =
                createUser != null ? createUser.getError() : null;
        if (createUserError != null) {
            errorMap.put(createUserError.getClass()
                                        .getSimpleName(), createUserError);
        }
        return errorMap;
    }

    public GetUserResponse getUpdateUser() {
        return updateUser;
    }

    /**
     * The response and its user must be non-null. Without feature flags every flag stays unset
     * (null). A missing phone number becomes a null RestPhoneNumberResponse.
     */
    public RestUserResponse toRestUser(GetUserResponse response) {
        final GraphQLUserResponse user = response.getUser();
        final GraphQLFeatureFlags flags = user.getFeatureFlags();
        // Phone digits and state are copied into a new RestPhoneNumberResponse only when a phone
        // number exists. The four feature flags are each read from the same flags object behind
        // their own null check, so a missing flags object gives null for every flag, not false.
        // Cards are passed on as getCards returns them.
        return new RestUserResponse(user.getId(), user.getFirstName(), user.getLastName(),
                                    user.getEmail(), user.getUuid(),
                                    user.getPhoneNumber() != null
                                            ? new RestPhoneNumberResponse(
                                            user.getPhoneNumber()
                                                .getDigits(), user.getPhoneNumber()
                                                                  .getState())
                                            : null, user.getReferralCode(), user.isEmailVerified(),
                                    response.getSessionToken(), user.getBraintreeTokenizationKey(),
                                    flags != null ? flags.getRewardsEnabled() : null,
                                    flags != null ? flags.getReferralsEnabled() : null,
                                    flags != null ? flags.getNearbyPopupsEnabled() : null,
                                    flags != null ? flags.getSubsidyEnabled() : null,
                                    user.getCards());
    }
}
