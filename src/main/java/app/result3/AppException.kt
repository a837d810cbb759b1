/*
 * Error carrying a category and a message; errorMessage also becomes the Throwable message.
 */
package app.result3

class AppException(
    val errorType: ErrorType,
    val errorMessage: String,
    val errors: List<String> = emptyList(),
) : Throwable(errorMessage)
