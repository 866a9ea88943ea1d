/*
 * Lays out promotion collection banners side by side in one row, and each banner reports its list
 * position through onClick when tapped. A collection with a banner image loads it asynchronously.
 * If there is no banner image, or the code runs in a preview, a bundled default drawable is shown
 * instead.
 */
package app.compose.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottleLegacy
import com.meltatec.feature.ably.domain.dto.promotion.PromotionItem
import com.garlatec.android.R

@Composable
fun PromotionCollections(
    collections: List<PromotionItem.Collection>,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Every child has weight 1f, so the banners split the width equally: on a 360dp row, two
    // banners each get (360 − 32 − 11) / 2 = 158.5dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 11.dp),
        horizontalArrangement = Arrangement.spacedBy(11.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The callback receives the position in collections, not a field of the collection, so the
        // caller must map the index back to the same list.
        collections.forEachIndexed { index, collection ->
            val contentDescription = "이벤트 이미지 (${collection.title})"
            
            // LocalInspectionMode is true in Compose previews, so previews skip the network image
            // and show the local drawable.
            if (collection.bannerImage != null && !LocalInspectionMode.current) {
                // aspectRatio is width over height, so a banner 100dp wide is about 116dp tall.
                AsyncImage(
                    model = collection.bannerImage,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(0.862069f)
                        .clip(RoundedCornerShape(6.dp))
                        .clickableThrottleLegacy { onClick(index) }
                )
            } else {
                // Crop fills the fixed-ratio box and cuts off whatever part of the default image
                // overflows it.
                Image(
                    painter = painterResource(R.drawable.ic_promotion_collection_default),
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(0.862069f)
                        .clickableThrottleLegacy { onClick(index) }
                        .clip(RoundedCornerShape(6.dp)),
                    contentScale = ContentScale.Crop
                )
            }
        }
        
        // Fills the second slot so a single collection keeps its half width
        if (collections.size == 1) {
            // With weight 1f, this empty, non-clickable spacer gets the same width as the single
            // banner.
            Box(modifier = Modifier.weight(1f).aspectRatio(0.9f))
        }
    }
}
