/*
 * Sealed state wrapper that the card use cases emit; value and error are both nullable, and only
 * Failure sets error.
 */
package app.result3

sealed class Result<out T>(
    val value: T? = null,
    val error: AppException? = null,
) {
    class Loading<out T>(value: T? = null) : Result<T>(value)

    class Success<out T>(value: T) : Result<T>(value)

    class Failure<out T>(
        throwable: AppException,
        value: T? = null
    ) : Result<T>(value, throwable)

    class Empty<out T>(value: T? = null) : Result<T>(value)
}
