/*
 * Collects ViewModel initializers keyed by their Java class and turns them into a
 * ViewModelFactory. build copies the current list, so later additions don't change factories
 * already built.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class Builder {
    private val initializers: MutableList<Initializer<*>> = mutableListOf()

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        this.initializers += Initializer(clazz.java, initializer)
    }

    fun build(): ViewModelProvider.Factory {
        return ViewModelFactory(*initializers.toTypedArray())
    }
}
