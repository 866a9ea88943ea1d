package app.today

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.coupon.progress2.ScrollDirection

/**
 * (index, offset) 쌍을 받아 스크롤 방향이 정해진 경우에만 [ScrollDirection] 을 전달한다.
 *
 * - index=0, offset=0 이면 TOP.
 * - index 가 바뀌었으면 커졌을 때 DOWN, 작아졌을 때 UP.
 * - 같은 index 안에서는 offset 변화량이 [threshold] 를 넘을 때만 DOWN/UP 을 판정한다.
 *   넘지 않으면 `emit` 하지 않고 직전 index/offset 도 갱신하지 않는다.
 */
class ScrollDirectionCollector<T>(
    private val delegate: FlowCollector<ScrollDirection>,
    private val previousPair: Ref.ObjectRef<Pair<Int, Int>>,
    private val threshold: Float,
): FlowCollector<Pair<Int, Int>> {
    /**
     * A change in offset of exactly threshold counts as no movement and emits nothing.
     */
    override suspend fun emit(value: Pair<Int, Int>) {
        val (previousIndex, previousOffset) = previousPair.element
        val (currentIndex, currentOffset) = value
        val newDirection = when {
            // TOP is checked before the index comparison, so reaching index 0, offset 0 reports
            // TOP even though the index went down.
            currentIndex == 0 && currentOffset == 0 -> ScrollDirection.TOP
            currentIndex != previousIndex -> if (currentIndex > previousIndex) ScrollDirection.DOWN else ScrollDirection.UP
            else -> when {
                currentOffset - previousOffset > threshold -> ScrollDirection.DOWN
                previousOffset - currentOffset > threshold -> ScrollDirection.UP
                else -> null
            }
        }
        // Only a decided direction moves the baseline, so small drags add up. With threshold 10
        // and index 2, offsets 100, 106, 112 emit nothing at 106, then DOWN at 112.
        if (newDirection != null) {
            previousPair.element = value
        }
        newDirection?.let { delegate.emit(it) }
    }
}
