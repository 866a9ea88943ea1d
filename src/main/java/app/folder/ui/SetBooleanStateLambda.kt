/*
 * Suspending callback that, when invoked, sets the given state to true.
 */
package app.folder.ui

import androidx.compose.runtime.MutableState

class SetBooleanStateLambda(private val state: MutableState<Boolean>) : suspend () -> Unit {
    override suspend fun invoke() {
        state.value = true
    }
}
