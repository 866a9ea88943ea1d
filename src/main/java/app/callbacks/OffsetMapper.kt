package app.callbacks

import app.album.RectState
import w4.d_2
import w4.m_2

class OffsetMapper : (d_2) -> m_2 {
    private val source: RectState

    constructor(source: RectState) {
        this.source = source
    }

    /**
     * Fractions truncate toward zero, so left 12.7 and top -3.4 pack as x 12 and y -3.
     */
    override fun invoke(scope: d_2): m_2 {
        val rect = source.getRect()
        // x in the upper 32 bits, y in the lower 32 bits
        return m_2((rect.left.toInt().toLong() shl 32) or (rect.top.toInt().toLong() and 0xffffffffL))
    }
}
