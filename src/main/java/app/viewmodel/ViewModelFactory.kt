/*
 * Creates a ViewModel by running the initializer registered for the requested class, passing the
 * creation extras through.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private vararg val initializers: Initializer<*>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last initializer registered for the class wins.
        var viewModel: T? = null
        for (entry in this.initializers) {
            if (entry.clazz == modelClass) {
                // Every matching entry is run, so an earlier match's initializer still executes.
                viewModel = entry.initializer.invoke(extras) as? T
            }
        }
        // The exception names the requested class.
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

}
