/*
 * Connects the shared factory to the androidx lazy ViewModel helpers, with a fragment-scoped form,
 * an activity-scoped form called from a fragment, and one called from an activity. Each returns a
 * Lazy that fetches the store, factory and extras only on first access, so the fragment or
 * activity must be ready by then.
 */
package co.vellezo.offerwall.base.presenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.appcompat.app.AppCompatActivity
import kotlin.reflect.KClass

/**
 * Always returns the companion's single instance.
 */
internal fun getVellezoViewModelFactory(): ViewModelProvider.Factory = VellezoViewModelFactory.instance

internal fun <T : ViewModel> Fragment.vellezoViewModels(
    modelClass: KClass<T>,
): Lazy<T> {
    // A lazy alias for the fragment itself, read from the store and extras producers.
    val owner by lazy(LazyThreadSafetyMode.NONE) { this }
    // Falls back to CreationExtras.Empty when the owner does not provide default extras.
    return createViewModelLazy(modelClass, { owner.viewModelStore }, extrasProducer = {
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }, { getVellezoViewModelFactory() })
}


/**
 * requireActivity is called on first access and throws if the fragment is not attached to an
 * activity then.
 */
internal fun <T : ViewModel> Fragment.vellezoActivityViewModels(
    modelClass: KClass<T>
): Lazy<T> = ViewModelLazy(modelClass, { requireActivity().viewModelStore }, { getVellezoViewModelFactory() }, { requireActivity().defaultViewModelCreationExtras })


/**
 * Scopes the ViewModel to this activity's store and extras.
 */
internal fun <T : ViewModel> AppCompatActivity.vellezoViewModels(
        modelClass: KClass<T>
): Lazy<T> = ViewModelLazy(modelClass, { viewModelStore }, { getVellezoViewModelFactory() }, { defaultViewModelCreationExtras })
