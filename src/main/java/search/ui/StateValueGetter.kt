package search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.paging.PagingState

class StateValueGetter(
    private val kind: Int,
    state: State<*>,
) : () -> Any? {
    private val state: State<*> = state

    // kind 0 reads the state as text, any other kind checks for the initial loading state
    override operator fun invoke(): Any? = when (kind) {
        // Each cast throws ClassCastException if the state holds a type other than the one
        // expected for kind.
        0 -> state.value as String
        else -> state.value as PagingState == PagingState.InitialLoadingState
    }
}
