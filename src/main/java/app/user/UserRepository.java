package app.user;

import com.qualafen.pelteria.data.api.model.graph_ql.response.create_consumer_data.CreateConsumerDataResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_user.GetUserResponseWrapper;
import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse;

import xq.q_2;
import xq.w_2;

public interface UserRepository {
    w_2<RestUserResponse> updatePhoneNumber(String phoneNumber);

    w_2<RestUserResponse> fetchCurrentUser();

    w_2<RestUserResponse> fetchUser();

    w_2<RestUserResponse> updateUser(String token, String lastName, String firstName, String email, String phoneNumber);

    w_2<CreateConsumerDataResponse> requestConsumerDataRemoval();

    w_2<RestUserResponse> updateEmail(String email);

    q_2<GetUserResponseWrapper> fetchCampaigns();

    /**
     * Values on these streams are strings, never null; a missing value arrives as an empty string,
     * and a session reset sets every stream to an empty string.
     */
    yr.a_2<String> getPhoneNumberStream();

    yr.a_2<String> getFirstNameStream();

    yr.a_2<String> getEmailStream();

    yr.a_2<String> getLastNameStream();

}
