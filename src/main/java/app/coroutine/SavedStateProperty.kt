/*
 * Wraps one SavedStateHandle key: reads come from its StateFlow, and writes go through the handle,
 * which updates that flow; initialValue applies only while the key is absent.
 */
package app.coroutine

import androidx.lifecycle.SavedStateHandle

class SavedStateProperty<T>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    initialValue: T
) {
    val stateFlow = savedStateHandle.getStateFlow(key, initialValue)

    var value: T
        get() = stateFlow.value
        set(value) {
            savedStateHandle[key] = value
        }
}
