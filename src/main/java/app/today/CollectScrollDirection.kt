package app.today

import app.coupon.progress2.ScrollDirection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects (index, offset) positions and hands each decided scroll direction to [collector],
 * measured from [start] (see [ScrollDirectionCollector]).
 */
internal suspend fun Flow<Pair<Int, Int>>.collectScrollDirection(
    start: Pair<Int, Int>,
    threshold: Float,
    collector: suspend (ScrollDirection) -> Unit,
) {
    val previous = Ref.ObjectRef<Pair<Int, Int>>().apply { element = start }
    collect(ScrollDirectionCollector<Pair<Int, Int>>(FlowCollector { collector(it) }, previous, threshold))
}
