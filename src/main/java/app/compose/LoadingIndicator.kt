/*
 * Sizes a material3 circular progress indicator from a single Dp, so that one value sets both its
 * diameter and its stroke.
 */
package app.compose

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.AppColors

/**
 * The app's loading spinner: an indeterminate circle [size] wide, drawn in [color].
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    color: Color = AppColors.Pink,
) {
    // The stroke scales with the size: 32dp gives about 2.67dp, and 24dp gives 2dp.
    CircularProgressIndicator(
        modifier = modifier.size(size),
        color = color,
        strokeWidth = size / 12,
    )
}
