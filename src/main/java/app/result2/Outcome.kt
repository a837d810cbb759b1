package app.result2

/**
 * Marker for the results and requests of this package (EmptyResult, NullResult, QueryRequest,
 * MutationRequest); it has no members.
 */
interface Outcome
