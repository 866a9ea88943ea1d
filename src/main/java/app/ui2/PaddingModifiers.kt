package app.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Clips the content to a rectangle whose corners are rounded by [radius] dp.
 */
@Composable
fun Modifier.withDensityPadding(radius: Float): Modifier = clip(RoundedCornerShape(radius.dp))

/**
 * Clips the content to a rectangle whose corners are rounded by [radius] dp; the same as
 * [withDensityPadding], under the name the banners use.
 */
@Composable
fun Modifier.applyCompensatedPadding(radius: Float): Modifier = withDensityPadding(radius)
