package state2

import kotlinx.coroutines.flow.MutableStateFlow

class ProgressTracker {
    private val loading = MutableStateFlow(false)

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
