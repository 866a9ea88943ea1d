/*
 * Draws the content first, then grey 1 dp divider lines over it for a three-column grid, taking
 * the row count from the number of filter items.
 */
package app.filter.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import app.filter.state.ThreeColFilterState
import app.ui2.AppTheme

class GridDividerDrawer(private val items: ThreeColFilterState) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // Rounds up, so 7 items give (7 + 2) / 3 = 3 rows and 6 items give 2 rows.
        val rowCount = (items.items.size + 2) / 3
        val strokeWidth = 1.dp
        // Lines between the three columns and between the rows of the grid
        val verticalWidth = scope.size.width / 3
        val horizontalHeight = scope.size.height / rowCount

        // i takes the values 1 and 2, drawing only the two inner lines at one third and two thirds
        // of the width, with no outer edges.
        for (i in 1 until 3) {
            val x = i * verticalWidth
            scope.drawLine(
                color = AppTheme.colors.Grey200,
                start = Offset(x, 0.0f),
                end = Offset(x, scope.size.height),
                strokeWidth = with(scope) { strokeWidth.toPx() }
            )
        }

        // Draws rowCount - 1 horizontal lines, so a single row gets none.
        for (i in 1 until rowCount) {
            val y = i * horizontalHeight
            scope.drawLine(
                color = AppTheme.colors.Grey200,
                start = Offset(0.0f, y),
                end = Offset(scope.size.width, y),
                strokeWidth = with(scope) { strokeWidth.toPx() }
            )
        }
    }
}
