/*
 * Combines two states into a check that is true only when items exist and paging has reached
 * FinishedState.
 */
package app.goods.ranking

import androidx.compose.runtime.State
import app.paging.PagingState

class SelectedMarketCheck(
    private val hasItems: State<Boolean>,
    private val filterState: State<PagingState>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return hasItems.value &&
            filterState.value == PagingState.FinishedState
    }
}
