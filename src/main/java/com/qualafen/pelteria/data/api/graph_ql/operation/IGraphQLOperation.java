package com.qualafen.pelteria.data.api.graph_ql.operation;

/**
 * An interface for GraphQL queries and mutations.
 */
public interface IGraphQLOperation {

    /**
     * Interface fields are implicitly public static final and are shared by every operation.
     */
    String TYPE_QUERY = "query";
    String TYPE_MUTATION = "mutation";
    /**
     * Each name carries its variable declarations, so the selections inside can refer to $input or
     * $id.
     */
    String CREATE_SESSION = "CreateSession($input: CreateSession!)";
    String START_SESSION = "UpdateUserNotificationDetailsPayload($input: UpdateUserNotificationDetails!)";
    String GET_USER = "GetUser($id: ID!)";
    String CREATE_USER = "CreateUser($input: CreateUser!)";
    String UPDATE_USER = "UpdateUser($input: UpdateUser!)";
    String CREATE_CARD = "CreateCard($input: CreateCard!)";
    String CANCEL_DELIVERY_ORDER = "CancelDeliveryOrder($input: CancelDeliveryOrder!)";
    String GET_FEATURE_FLAG = "GetFeatureFlagPayload($input: GetFeatureFlag!)";
    String DELETE_ACCOUNT = "CreateConsumerDataRequest($input: CreateConsumerDataRequest!)";

    /**
     * Returns the graphql operation name with its variables, such as GET_USER.
     *
     * @return the operation name.
     */
    String getName();

    /**
     * Returns the graphql operation type, TYPE_QUERY or TYPE_MUTATION.
     *
     * @return the operation type.
     */
    @OperationType
    String getOperationType();

    /**
     * Annotation specifying the operation type for the graphql call.
     */
    @interface OperationType {
    }
}
