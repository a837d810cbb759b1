package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Initializer data to create types associated with initializer.
 */
class Initializer<T : ViewModel>(val clazz: Class<T>, val initializer: (CreationExtras) -> T)
