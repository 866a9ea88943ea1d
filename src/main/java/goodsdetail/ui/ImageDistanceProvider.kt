/*
 * Returns the window top of the coordinates that LatestValueSetter stores, or Float.MAX_VALUE when
 * they are missing or detached.
 */
package goodsdetail.ui

import androidx.compose.ui.layout.boundsInWindow

internal class ImageDistanceProvider(private val receiver: GoodsDetailTabsBinder) : () -> Float {
    override fun invoke(): Float {
        return receiver.scrollState?.takeIf { it.isAttached }?.let { it.boundsInWindow().top } ?: Float.MAX_VALUE
    }
}
