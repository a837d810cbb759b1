/*
 * One value per password rule, each matched to an error TextView by applyErrorStyle.
 */
package app.password.validation

enum class PasswordErrorType {
    LENGTH_ERROR,
    NUMBER_ERROR,
    LOWERCASE_ERROR,
    UPPERCASE_ERROR,
    SYMBOL_ERROR
}
