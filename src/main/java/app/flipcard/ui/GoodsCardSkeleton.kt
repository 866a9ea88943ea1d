/*
 * Draws a loading placeholder for a product grid as two rows, each split into two or three
 * equal-width columns depending on the column type. Each column stacks a shimmering image box with
 * a 5:6 aspect ratio and two shimmering text bars at half and 80 percent of the column width.
 */
package app.flipcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType
import drawing.ShimmerModifiers.shimmer

/**
 * 상품 카드의 스켈레톤 UI를 두 줄로 표시합니다.
 */
@Composable
fun GoodsCardSkeleton(
    columnType: SkeletonColumnType,
    modifier: Modifier = Modifier,
) {
    // Rows are 20 dp apart, and both rows use the same column type.
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        modifier = modifier
    ) {
        repeat(2) {
            GoodsCardSkeletonRow(columnType)
        }
    }
}

@Composable
fun GoodsCardSkeletonRow(
    columnType: SkeletonColumnType,
    modifier: Modifier = Modifier,
) {
    val columnCount = when (columnType) {
        SkeletonColumnType.TwoCol -> 2
        SkeletonColumnType.ThreeCol -> 3
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        modifier = modifier.padding(horizontal = 0.dp)
    ) {
        repeat(columnCount) {
            // weight(1f) on each column shares the row width evenly after the 2 dp gaps, so with
            // two columns each gets half.
            Column(modifier = Modifier.weight(1f)) {
                // aspectRatio(5f / 6) makes the height 6/5 of the width, so a 150 dp wide column
                // gets a 180 dp tall box. clip comes before background so the grey fill takes the
                // rounded corners.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(5f / 6)
                        .clip(RoundedCornerShape(4.dp))
                        .background(color = AppColors.Grey100)
                        .shimmer()
                )
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(0.5f)
                        .height(20.dp)
                        .background(color = AppColors.Grey100)
                        .shimmer()
                )
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(fraction = 0.8f)
                        .height(20.dp)
                        .background(color = AppColors.Grey100)
                        .shimmer()
                )
            }
        }
    }
}
