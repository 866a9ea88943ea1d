package app.coroutines.internal2

import kotlin.jvm.JvmInline
import kotlinx.coroutines.internal.CLOSED

@JvmInline
internal value class SegmentOrClosed<S: SegmentBase<S>>(private val value: Any?) {

    /**
     * Compared by identity with the CLOSED marker, not by equality.
     */
    val isClosed get() = value === CLOSED

    // 닫힌 경우 [IllegalStateException] 을 던지고, 아닌 경우 세그먼트를 반환합니다.
    val segment: S
        get() = if (isClosed) throw IllegalStateException("Does not contain segment") else value as S
}
