package app.callbacks

import app.album.RectState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetMapper : (Density) -> IntOffset {
    private val source: RectState

    constructor(source: RectState) {
        this.source = source
    }

    /**
     * Fractions truncate toward zero, so left 12.7 and top -3.4 pack as x 12 and y -3.
     */
    override fun invoke(scope: Density): IntOffset {
        val rect = source.getRect()
        // x in the upper 32 bits, y in the lower 32 bits
        return IntOffset((rect.left.toInt().toLong() shl 32) or (rect.top.toInt().toLong() and 0xffffffffL))
    }
}
