package app.ui.filter

import androidx.compose.runtime.State
import app.filter.state2.SingleGroupState
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * The search chip's click: opens the search field (selected, focus asked, the screen scrolled to
 * the filter) when [expandedState] is false, closes it otherwise. [completion] is told when done.
 */
internal class SearchFilterClick(
    private val state: SingleGroupState,
    private val expandedState: State<Boolean>,
    private val completion: Continuation<Unit>?,
) : () -> Unit {
    override fun invoke() {
        suspend { FilterEnabledEffect(state, expandedState) }
            .startCoroutine(completion ?: Continuation(EmptyCoroutineContext) {})
    }
}
