/*
 * Computes the starting distance, angle and midpoint of two pointers in a pinch.
 */
package app.story.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.atan2

data class PinchBase(val distance: Float, val angleRad: Float, val centroid: Offset) {
        companion object {
            fun fromPointers(a: PointerInputChange, b: PointerInputChange): PinchBase {
                val dx = b.position.x - a.position.x
                val dy = b.position.y - a.position.y
                val distance = (a.position - b.position).getDistance()
                // atan2 returns radians in (-π, π]; b at (10, 0) relative to a gives 0, b at (0,
                // 10) gives π/2.
                val angleRad = atan2(dy, dx)
                // For a at (0, 0) and b at (10, 4), the centroid is (5, 2).
                val centroid = (a.position + b.position) / 2f
                return PinchBase(distance, angleRad, centroid)
            }
        }
    }
