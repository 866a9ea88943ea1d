/*
 * Shows a banner thumbnail, cropped to fill a full-width box, with no crossfade. The box height is
 * the parent's maximum width times widthFraction.
 */
package app.flipcard.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselBanner
import app.callbacks2.AsyncImage

/**
 * 캐러셀 배너의 썸네일을 가로 폭에 비례한 높이로 표시하는 뷰입니다.
 */
@Composable
fun BoxWithConstraintsScope.GoodsCarouselBannerBoxContent(
    banner: GoodsCarouselBanner,
    widthFraction: Float,
) {
    // For example, a maximum width of 360 dp with a fraction of 0.5 gives a box 180 dp tall.
    val contentHeight = maxWidth * widthFraction

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(contentHeight)
    ) {
        AsyncImage(
            model = banner.thumbnail,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            crossfade = false,
        )
    }
}
