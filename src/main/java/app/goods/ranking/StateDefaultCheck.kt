package app.goods.ranking

import app.paging.PagingState
import o2.n1_2
import o2.x3_2

/** True while the paging state is still at its initial load. */
class StateDefaultCheck(pagingState: n1_2<PagingState>) : () -> Boolean {
    val state: x3_2<PagingState> = pagingState

    override fun invoke(): Boolean {
        // Any state other than the initial-loading one, including later loading states, returns
        // false.
        return state.value == PagingState.InitialLoadingState
    }
}
