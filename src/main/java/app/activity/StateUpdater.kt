package app.activity

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Emits [value] into [state] from non-suspending code: a state flow's emit only sets its value and
 * never suspends, so the continuation slot [completion] is always null.
 */
object StateUpdater {
    fun <T> update(value: T, state: MutableStateFlow<T>, completion: Any?) {
        state.value = value
    }
}
