/*
 * Draws each image badge as a fixed-size image inside a FlowRow. The size comes from the badge
 * itself or, failing that, from the card size.
 */
package app.goods.card

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCardSize
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoImageBadge

/**
 * Badges are drawn in list order, and an empty list draws nothing.
 */
@Composable
fun FlowRowScope.ImageBadgeList(
    imageBadges: List<SelreNoImageBadge>,
    cardSize: GoodsCardSize
) {
    imageBadges.forEach { badge ->
        val imageUrl = badge.imageUrl
        // Example: with no height, a SMALL card gives 18dp and any other size gives 20dp; a height
        // of 24 gives 24dp.
        val imageHeight = badge.imageHeight
        // badges without their own size fall back to a size by card size
        val modifier = Modifier.height(
            imageHeight?.toFloat()?.dp ?: (if (cardSize == GoodsCardSize.SMALL) 18 else 20).dp
        )
        // Width falls back the same way: 44dp on SMALL, 56dp otherwise.
        val imageWidth = badge.imageWidth

        // Fit keeps the whole image visible inside the box, and crossfade is off so badges appear
        // at once.
        app.callbacks2.AsyncImage(
            model = imageUrl,
            modifier = modifier.width(
                imageWidth?.toFloat()?.dp ?: (if (cardSize == GoodsCardSize.SMALL) 44 else 56).dp
            ),
            contentScale = ContentScale.Fit,
            crossfade = false
        )
    }
}
