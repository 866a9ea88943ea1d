/*
 * Dispatches the given scope to every child, then every item, each with the reversed flag, while
 * the scope is marked as dispatching, then reads the pending state.
 */
package ui

import measure.ParamHolder
import androidx.compose.runtime.State

class ScopedDispatchLambda(
    private val pendingState: State<Unit>,
    private val children: ArrayList<EmbedPlayerKt>,
    private val items: List<EmbedPlayerKt>,
    private val reversed: Boolean
) : (ParamHolder.CloseType) -> Unit {
    override fun invoke(t: ParamHolder.CloseType) {
        val children = children
        val items = items
        val reversed = reversed
        val scopeRef: (ParamHolder.CloseType) -> Unit = { scope ->
            for (i in children.indices) {
                children[i].dispatch(scope, reversed)
            }
            for (j in items.indices) {
                items[j].dispatch(scope, reversed)
            }
        }
        // The flag brackets both loops; an exception from a dispatch leaves it true.
        t.dispatching = true
        scopeRef.invoke(t)
        t.dispatching = false
        pendingState.value
    }
}
