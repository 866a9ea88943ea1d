package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable
fun <T> Grid(
    items: List<T>,
    modifier: Modifier,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    columns: Int = 2,
    content: @Composable (Int, T) -> Unit,
) {
    Column(modifier = modifier) {
        // columns must be positive, or chunked throws; the last row may hold fewer items.
        items.chunked(columns).forEachIndexed { rowIndex, chunk ->
            Row {
                // Adjacent cells leave exactly horizontalSpacing between them and every cell pads
                // the same total. E.g. 2 columns, 16 dp: cell 0 gets start 0, end 8; cell 1 gets
                // start 8, end 0.
                chunk.forEachIndexed { index, item ->
                    val position = rowIndex * columns + index
                    // Each cell takes an equal share of the width still left in the row;
                    // rows after the first get the vertical spacing on top.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1f / (columns - index))
                            .padding(
                                start = index * horizontalSpacing / columns,
                                top = if (position >= columns) verticalSpacing else 0.dp,
                                end = horizontalSpacing - (index + 1) * horizontalSpacing / columns,
                            )
                    ) {
                        // position comes from the row and column, so equal items each report
                        // their own index, here and in the top-spacing check.
                        content(
                            position,
                            item
                        )
                    }
                }
            }
        }
    }
}

/**
 * [Grid] called through the object, as `ChunkedGrid.Grid(...)` or `ChunkedGrid(...)`.
 */
object ChunkedGrid {
    @Composable
    fun <T> Grid(
        items: List<T>,
        modifier: Modifier,
        horizontalSpacing: Dp,
        verticalSpacing: Dp,
        columns: Int = 2,
        content: @Composable (Int, T) -> Unit,
    ) = app.ui.Grid(items, modifier, horizontalSpacing, verticalSpacing, columns, content)

    @Composable
    operator fun <T> invoke(
        items: List<T>,
        modifier: Modifier,
        horizontalSpacing: Dp,
        verticalSpacing: Dp,
        columns: Int = 2,
        content: @Composable (Int, T) -> Unit,
    ) = app.ui.Grid(items, modifier, horizontalSpacing, verticalSpacing, columns, content)
}
