/*
 * Declares an empty module-internal open class extending PlaceholderBase.
 */
package io.util

internal open class FilesBase: PlaceholderBase()
