/*
 * Draws a faint dashed vertical line at x = 0 that spans the full height of the DrawScope.
 */
package ixmerio.ui

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DashedLineDrawer : (DrawScope) -> Unit {
  override fun invoke(p1: DrawScope) {
    with(p1) {
      // The stroke is 1dp wide, with 4dp dashes and 4dp gaps, all converted to pixels using the
      // scope's density.
      drawLine(androidx.compose.ui.graphics.Color.White.copy(alpha = 0.2f), Offset(0f, 0f), Offset(0f, size.height), 1.dp.toPx(), pathEffect = DashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx()), 0f).asComposePathEffect())
    }
  }
}
