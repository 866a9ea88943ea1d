/*
 * Defines the item lambda that the carousel skeleton's LazyRow uses for each placeholder card.
 */
package app.skeleton.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import drawing.ShimmerModifiers.shimmer

/**
 * Every card looks the same: 128 dp wide with a 5:6 ratio, so 153.6 dp tall, clipped to 4 dp
 * rounded corners before the grey fill and shimmer.
 */
val skeletonItemComposable: @Composable LazyItemScope.(Int) -> Unit = {
    Box(
        modifier = Modifier
            .width(128.dp)
            .aspectRatio(5f / 6f)
            .clip(RoundedCornerShape(4.dp))
            .background(color = AppColors.Grey100, shape = RectangleShape)
            .shimmer()
    )
}
