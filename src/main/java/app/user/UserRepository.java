/*
 * Declares the user profile operations as RxJava Single and Observable results, plus four
 * BehaviorSubject streams for the phone number, first name, email and last name.
 */
package app.user;

import com.qualafen.pelteria.data.api.model.graph_ql.response.create_consumer_data.CreateConsumerDataResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_user.GetUserResponseWrapper;
import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface UserRepository {
    Single<RestUserResponse> updatePhoneNumber(String phoneNumber);

    Single<RestUserResponse> fetchCurrentUser();

    Single<RestUserResponse> fetchUser();

    Single<RestUserResponse> updateUser(String token, String lastName, String firstName, String email, String phoneNumber);

    Single<CreateConsumerDataResponse> requestConsumerDataRemoval();

    Single<RestUserResponse> updateEmail(String email);

    Observable<GetUserResponseWrapper> fetchCampaigns();

    /**
     * Returning BehaviorSubject rather than Observable lets callers read the latest value and also
     * push their own values into the stream.
     */
    io.reactivex.rxjava3.subjects.BehaviorSubject<String> getPhoneNumberStream();

    io.reactivex.rxjava3.subjects.BehaviorSubject<String> getFirstNameStream();

    io.reactivex.rxjava3.subjects.BehaviorSubject<String> getEmailStream();

    io.reactivex.rxjava3.subjects.BehaviorSubject<String> getLastNameStream();

}
