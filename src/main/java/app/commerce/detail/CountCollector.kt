/*
 * Watches the scroll offset of a lazy list's first visible item and passes each later change to a
 * private sink, which reads the value as an Int.
 */
package app.commerce.detail

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import androidx.compose.foundation.lazy.LazyListState

class CountCollector(

    private val params: LazyListState,

    private val owner: GoodsDetailFragment

) {

    suspend operator fun invoke() {

        val count =

            snapshotFlow { params.firstVisibleItemScrollOffset }

            // drop(1) skips the offset that snapshotFlow emits as soon as collection starts, and
            // collect then suspends for as long as the calling coroutine runs.
            count.drop(1).collect(

                    CountSink(

                        owner

                    )

            )

    }

    private class CountSink<T>(

        private val owner: GoodsDetailFragment

    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {

            // The value is only read; nothing else is done with it.
            (value as Number).toInt()

        }

    }

}
