package state2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProgressTracker {
    private val loading = MutableStateFlow(false)

    /** True while a [withLoading] block runs (the screens show their button's progress). */
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    private val busy = MutableStateFlow(false)

    suspend fun <T>  withLoading(block:suspend () -> T):T {

        try {
            loading.value = true
            return block()
        } finally {
            loading.value = false
        }
    }

}
