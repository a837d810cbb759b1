/*
 * Stateless singleton Outcome with no fields, distinct from EmptyResult by identity.
 */
package app.result2

object NullResult: Outcome
