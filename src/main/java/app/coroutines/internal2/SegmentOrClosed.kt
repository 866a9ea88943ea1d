package app.coroutines.internal2

import kotlin.jvm.JvmInline
import app.coroutines.internal2.b_2

@JvmInline
internal value class SegmentOrClosed<S: SegmentBase<S>>(private val value: Any?) {

    /**
     * Compared by identity with the b_2.a marker, not by equality.
     */
    val isClosed get() = value === b_2.a

    // 닫힌 경우 [IllegalStateException] 을 던지고, 아닌 경우 세그먼트를 반환합니다.
    val segment: S
        get() = if (isClosed) throw IllegalStateException("Does not contain segment") else value as S
}
