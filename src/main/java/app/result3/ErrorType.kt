/*
 * Error categories for AppException; DeleteCardUseCase labels every caught exception HTTP_ERROR.
 */
package app.result3

enum class ErrorType {
    HTTP_ERROR,
    SERVER_ERROR,
    UNAVAILABLE_ITEMS,
}
