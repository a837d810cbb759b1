/*
 * Declares an empty, module-internal open class that FilesBase extends.
 */
package io.util

internal open class PlaceholderBase
