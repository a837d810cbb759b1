/*
 * Turns throwables into user-facing text and answers yes/no questions about them. toUserMessage
 * checks AppException first, then ApiError, then GraphQL errors. It maps status codes to server
 * text, a technical-difficulties string for 500, or a generic string, and any other throwable gets
 * the generic string. The predicates look only at the throwable's type and code, except
 * isNetworkError, which also asks NetworkStatus.
 */
package error;

import android.content.res.Resources;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.error.ApiError;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;

import app.password.validation.StringUtils;

import app.connectivity.NetworkStatus;

import app.result3.AppException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorMessageResolver {
    private final Resources resources;
    private final NetworkStatus connectivity;

    public ErrorMessageResolver(NetworkStatus connectivity, Resources resources){
        this.connectivity = connectivity;
        this.resources = resources;
    }

    public String toUserMessage(Throwable error) {

        if (error instanceof AppException) {
            return ((AppException) error).getErrorMessage();
        } else if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            // For 400, 422, 401 and 403 the server's own error list is shown, e.g. a 422 carrying
            // two errors yields them on two lines.
            switch (apiError.getCode()) {
                case 400:
                case 422:
                case 401:
                case 403:
                    return joinMessages(apiError);
                case 500:
                    return resources.getString(R.string.error_tech_difficulties);
                default:
                    return resources.getString(R.string.something_went_wrong);
            }
        } else if (error instanceof GraphQLOperationErrorResponse) {
            GraphQLOperationErrorResponse operationErrorResponse = (GraphQLOperationErrorResponse) error;
            // Unlike the ApiError branch, 403 is not listed here, so a GraphQL 403 gets the
            // generic message; the other listed codes use the single getMessage text rather than a
            // list.
            switch (operationErrorResponse.getCode()) {
                case 400:
                case 422:
                case 401:
                    return operationErrorResponse.getMessage();
                case 500:
                    return resources.getString(R.string.error_tech_difficulties);
                default:
                    return resources.getString(R.string.something_went_wrong);
            }
        }
        return resources.getString(R.string.something_went_wrong);
    }

    public boolean isUnauthorized(Throwable throwable){
        return throwable instanceof ApiError && ((ApiError)throwable).getCode() == 401;
    }

    public boolean isVersionBlocked(Throwable throwable){
        // Only an ApiError whose code is 600 counts; any other type returns false.
        return throwable instanceof ApiError && ((ApiError)throwable).getCode() == 600;
    }

    public boolean isTimeout(Throwable throwable){
        return throwable instanceof SocketTimeoutException;
    }

    public boolean isNetworkError(Throwable throwable){
        // True whenever the device reports no connection, even if the throwable itself is
        // unrelated, such as a 500 ApiError raised while offline.
        return !connectivity.isConnected() || throwable instanceof UnknownHostException;
    }

    public String joinMessages(ApiError apiError){
        // The error list is passed to StringUtils.joinArray with a newline separator.
        return StringUtils.joinArray(apiError.getErrors(), "\n");
    }
}
