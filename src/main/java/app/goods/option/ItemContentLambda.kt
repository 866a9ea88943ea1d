/*
 * Adds one lazy-list entry that shows a clickable banner as delivery information inside a rounded,
 * tinted box.
 */
package app.goods.option

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.banner.ClickableBannerItem
import app.ui2.AppTheme

fun LazyListScope.deliveryInfoItem(
    bannerItem: ClickableBannerItem,
) {
    item {
        // The outer modifier pads 12dp below before clipping, so that gap stays outside the box.
        // It then clips to 4-percent corners and fills with the border colour. The inner modifier
        // pads the content on every side except the end.
        DeliveryInfo(
            bannerItem,
            Modifier
                .padding(bottom = 12.dp)
                .clip(RoundedCornerShape(4))
                .background(AppTheme.colors.BorderDefault, RectangleShape),
            Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
        )
    }
}
