package app.goods.ranking

import app.paging.PagingState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** True while the paging state is still at its initial load. */
class StateDefaultCheck(pagingState: MutableState<PagingState>) : () -> Boolean {
    val state: State<PagingState> = pagingState

    override fun invoke(): Boolean {
        // Any state other than the initial-loading one, including later loading states, returns
        // false.
        return state.value == PagingState.InitialLoadingState
    }
}
