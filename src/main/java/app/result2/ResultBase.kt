package app.result2

/**
 * Marker that TextSource extends; it has no members.
 */
interface ResultBase
