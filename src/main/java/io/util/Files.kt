package io.util

import java.io.File

/**
 * Returns the extension of the given file, not including the dot.
 * For example, the extension of "example.txt" is "txt", and the extension of "example" is "".
 */
fun File.fileExtension(): String = name.substringAfterLast('.', "")
