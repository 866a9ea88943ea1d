/*
 * Gives subclasses a coroutine scope bound to the given Lifecycle, so launched work is cancelled
 * on destroy.
 */
package cloud.ixmerio.sdk.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope

import kotlinx.coroutines.CoroutineScope

internal abstract class IxmeRioBaseViewModel(private val lifecycle: Lifecycle) {

    /**
     * Follows the passed Lifecycle, not a Jetpack ViewModel, so work stops with that owner.
     */
    val viewModelScope: CoroutineScope
        get() = lifecycle.coroutineScope
}
