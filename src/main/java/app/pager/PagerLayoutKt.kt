/*
 * Wraps the foundation HorizontalPager so each virtual page of the looping PagerState shows the
 * real item at its index modulo itemCount. When offsetFraction is not 1, it also fades each page
 * by its distance from the viewed position.
 */
@file:JvmName("PagerLayoutKt")

package app.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.abs

@Composable
fun horizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    pageSize: PageSize = PageSize.Fill,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSpacing: Dp = 0.dp,
    offsetFraction: Float = 1f,
    content: @Composable (page: Int) -> Unit
) {
    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSize = pageSize,
        pageSpacing = pageSpacing
    ) { virtualIndex ->

        Box(
            modifier = if (offsetFraction != 1f) {
                Modifier.graphicsLayer {

                    // Signed distance in pages from the viewed position; for example, currentPage
                    // 101 with fraction 0.25 gives -0.75 for page 102.
                    val pageOffset: Float =
                        (state.currentPage - virtualIndex) +
                                state.currentPageOffsetFraction

                    // Alpha is 1 at the centre and reaches offsetFraction one page away, staying
                    // there further out; with offsetFraction 0.5, a distance of 0.5 gives 0.75.
                    alpha = lerp(
                        1f,
                        offsetFraction,
                        abs(pageOffset).coerceIn(0f, 1f)
                    )
                }
            } else {
                Modifier
            }

        ) {
            // Map the virtual page back to the real item index.
            content(virtualIndex % state.itemCount)
        }
    }
}
