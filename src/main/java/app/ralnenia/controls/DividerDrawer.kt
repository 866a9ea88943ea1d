/*
 * Draws its wrapped content, then an overlay on top: a white gradient that fades out toward the
 * middle, and two thin grey lines just outside the third 44dp row, which matches the row height
 * used in ListItemContent.
 */
package app.ralnenia.controls

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme

class DividerDrawer : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // The content is drawn first so that the gradient and the lines land on top of it.
        scope.drawContent()

        // The gradient covers the whole area. It is opaque white at the top and bottom and fully
        // transparent at the vertical centre, so rows fade out toward both edges.
        scope.drawRect(
            Brush.verticalGradient(
                colors = listOf(
                    AppTheme.colors.White,
                    AppTheme.colors.White.copy(alpha = 0f),
                    AppTheme.colors.White,
                )
            )
        )
        // This is 1dp in pixels. At density 3 it is 3px, so the first line starts at 264 - 3 =
        // 261px and ends at the row's top edge, 264px.
        val lineWidth = with(scope) { 1.dp.toPx() }
        // Two full-width lines just outside the row that spans 88dp to 132dp
        scope.drawRect(
            color = AppTheme.colors.Grey300,
            topLeft = Offset(
                x = 0f,
                y = with(scope) { 44.dp.toPx() } * 2 - lineWidth,
            ),
            size = scope.size.copy(height = lineWidth),
        )
        // Here lineWidth is added instead of subtracted. At density 3 the row ends at 396px, so
        // this line covers 399px to 402px.
        scope.drawRect(
            color = AppTheme.colors.Grey300,
            topLeft = Offset(
                x = 0f,
                y = with(scope) { 44.dp.toPx() } * 3 + lineWidth,
            ),
            size = scope.size.copy(height = lineWidth),
        )
    }
}
