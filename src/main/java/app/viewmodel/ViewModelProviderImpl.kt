package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(private val store: ViewModelStore, private val factory: ViewModelProvider.Factory, private val extras: CreationExtras) {

    internal fun <T: ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val viewModel = store[key]
        // A stored instance of the requested class is reused; an instance of any other class under
        // this key is replaced below.
        if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            return viewModel as T
        }

        val extras = MutableCreationExtras(extras)
        // The copy passes the key under VIEW_MODEL_KEY; the constructor's extras stay unchanged.
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key

        // Fall back to the older create overloads when the factory does not implement the newer one.
        val newViewModel = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e: AbstractMethodError) {
                @Suppress("DEPRECATION")
                factory.create(modelClass.java)
            }
        }

        // Replaces and clears any view model previously stored under this key.
        store.put(key, newViewModel)
        return newViewModel as T
    }
}
