/*
 * Draws a bottom sheet's drag handle in the theme's semantic drag-handle color.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Deprecated("디자인 시스템에 맞게 수정하기", ReplaceWith("AblyBottomSheet"))
@Composable
fun dragHandle(modifier: Modifier) {
    // The caller's modifier comes first, so its placement wraps the fixed 40 by 4 dp size;
    // clipping to CircleShape before the rectangle fill rounds both ends.
    Box(
        modifier = modifier
            .width(40.dp)
            .height(4.dp)
            .clip(CircleShape)
            .background(AppTheme.getSemanticColor().dragHandle, RectangleShape)
    )
}
