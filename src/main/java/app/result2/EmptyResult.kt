/*
 * Stateless singleton Outcome carrying no data, shared by every use.
 */
package app.result2

object EmptyResult: Outcome
