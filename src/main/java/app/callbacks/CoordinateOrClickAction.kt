/*
 * A one-argument callback picked by helper code: 0 resets the crop state from layout coordinates,
 * and any other code forwards the argument as a String to target, skipping a null target.
 */
package app.callbacks

import g3.CropRegion
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class CoordinateOrClickAction : (Any?) -> Unit {
    private val target: Any?
    private var helper: Int
    override fun invoke(p1: Any?) {
        when (helper) {
            0 -> {
                val cropState = target as MutableState<CropRegion>
                val layoutCoords = p1 as LayoutCoordinates
                // width in the upper 32 bits, height in the lower 32 bits
                val siz = layoutCoords.a()
                // The region starts at the origin, so a packed value with 1080 in the upper half
                // and 720 in the lower gives CropRegion(0, 0, 1080, 720).
                cropState.value = CropRegion(
                    0f,
                    0f,
                    (siz shr 32).toInt().toFloat(),
                    (siz and 0xffffffffL).toInt().toFloat()
                )
                return
            }
            else -> {
                (target as ((String) -> Unit)?)?.invoke((p1 as String))
                return
            }
        }
    }

    constructor(target: Any?, helper: Int) {
        this.target = target
        this.helper = helper
    }
}
