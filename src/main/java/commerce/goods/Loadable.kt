package commerce.goods

import kotlinx.coroutines.flow.StateFlow

interface Loadable {
    val isLoading: StateFlow<Boolean>

    fun clear()
}
