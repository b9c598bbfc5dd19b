/*
 * Supplies ViewModels to a ViewModelProvider from a map of injected providers. It looks up the
 * requested class exactly, then falls back to a registered subclass.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If several keys are subclasses of the requested class, the map's iteration order decides
        // which key is used.
        val creator = creators[modelClass] ?: creators.entries.find {
            modelClass.isAssignableFrom(it.key)
        }?.value

        val viewModel = creator
            ?: throw IllegalArgumentException("Unknown model class: $modelClass")

        try {
            return viewModel.get() as T
        } catch (e: java.lang.Exception) {
            throw RuntimeException(e)
        }
    }
}
