package app.commerce.detail

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.functions.z_2
import androidx.compose.foundation.lazy.LazyListState

class CountCollector(

    private val params: LazyListState,

    private val owner: GoodsDetailFragment

) {

    /**
     * snapshotFlow never completes, so this suspends until the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {

        val count =

            snapshotFlow { params.firstVisibleItemScrollOffset }

        // A new IntRef for each call keeps state from being shared between runs.
        val ref = Ref.IntRef()

            count.collect(

                z_2(

                    ref,

                    CountSink(

                        owner

                    )

                )

            )

    }

    private class CountSink<T>(

        private val owner: GoodsDetailFragment

    ) : FlowCollector<T> {

        /**
         * Throws if the value is not a Number.
         */
        override suspend fun emit(value: T) {

            // The value is only read; nothing else is done with it.
            (value as Number).toInt()

        }

    }

}
