package network.retrofit;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;

/**
 * Helpers for ApiCallAdapterFactory: the body type of a Call return type, and a null check.
 */
final class CallUtils {
    private CallUtils() {
    }

    /**
     * The T of a Call&lt;T&gt; (or the upper bound of Call&lt;? extends T&gt;); a raw Call is rejected.
     */
    static Type getCallResponseType(Type returnType) {
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
              "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        return CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
    }

    static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
