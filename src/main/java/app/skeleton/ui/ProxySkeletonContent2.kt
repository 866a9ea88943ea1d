/*
 * Draws grey shimmering placeholder blocks. ProxySkeleton picks a layout from the skeleton type:
 * HIDDEN draws nothing, GOODS_CAROUSEL draws CarouselProxySkeleton, and any other type throws. The
 * carousel layout stacks two shimmering title bars, 16 dp apart, above a horizontal row of ten
 * card placeholders drawn by skeletonItemComposable.
 */
package app.skeleton.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import com.meltatec.feature.ably.domain.dto.component.item.ProxySkeletonType
import drawing.ShimmerModifiers.shimmer

@Composable
fun CarouselProxySkeleton(modifier: Modifier) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(vertical = 16.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(horizontal = 12.dp)
        ) {
            // The two bars are 200 and 300 dp wide and 20 dp tall, and they are inset 12 dp from
            // the start edge.
            Box(
                modifier = Modifier
                    .width(200.dp)
                    .height(20.dp)
                    .background(AppColors.Grey100, RectangleShape)
                    .shimmer()
            )
            Box(
                modifier = Modifier
                    .width(300.dp)
                    .height(20.dp)
                    .background(AppColors.Grey100, RectangleShape)
                    .shimmer()
            )
        }
        // The 12 dp start and end insets are content padding, so they scroll with the cards, and
        // the cards sit 2 dp apart.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            contentPadding = PaddingValues(
                start = 12.dp,
                end = 12.dp
            )
        ) {
            // The row has a fixed count of ten items. Each index is passed to
            // skeletonItemComposable, which does not use it.
            items(10, itemContent = skeletonItemComposable)
        }
    }
}

@Composable
fun ProxySkeleton(skeletonType: ProxySkeletonType, modifier: Modifier? = Modifier) {
    // Returning before the when means HIDDEN composes nothing and never reaches the throwing
    // branch.
    if (skeletonType == ProxySkeletonType.HIDDEN) {
        return
    }

    when (skeletonType) {
        ProxySkeletonType.GOODS_CAROUSEL -> {
            // A null modifier falls back to the empty Modifier.
            CarouselProxySkeleton(modifier = modifier ?: Modifier)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
