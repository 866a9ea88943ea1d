/*
 * Extends the foundation PagerState with a virtual page range many times itemCount and starts near
 * its middle. It saves only the item count and settled page, so the restored state recentres on
 * the same item.
 */
package app.pager

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

class PagerState(val itemCount: Int, initialPage: Int) : androidx.compose.foundation.pager.PagerState(
    // Start near the middle of the virtual range, on the page matching initialPage.
    currentPage = if (itemCount < 1) 0 else {

        /**
         * totalPages is a multiple of itemCount, so virtualPage equals itemCount * 25, half of
         * pageLimit; with itemCount 4 and initialPage 1, the pager starts on 100 + 1 = 101.
         */
        val totalPages = itemCount * 25

        val virtualPage = totalPages - (totalPages % itemCount)

        (initialPage % itemCount) + virtualPage
    },
    currentPageOffsetFraction = 0f
) {

    // Virtual page count that lets the pager scroll as if endless.
    val pageLimit: Int = when {
        itemCount == 1 -> 1
        itemCount <= 0 -> 0
        else -> itemCount * 50
    }

    val currentPageState: State<Int> =
        derivedStateOf(PageIndexCalculator(this@PagerState))

    override val pageCount: Int
        get() = pageLimit

    val currentPageIndex: Int
        get() = currentPageState.value

    companion object {
        /**
         * Restore passes the virtual settledPage as initialPage, and the constructor's modulo
         * turns it back into the item index.
         */
        val StateSaver: Saver<PagerState, Any> = listSaver<PagerState, Int>(
            save = { state ->
                listOf(
                    state.itemCount,
                    state.settledPage
                )
            },
            restore = { saved ->
                PagerState(
                    itemCount = saved[0],
                    initialPage = saved[1]
                )
            }
        )
    }
}
