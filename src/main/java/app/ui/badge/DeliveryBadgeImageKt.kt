/*
 * Shows a delivery badge image loaded from its URL, sized to the badge's own width and height in
 * dp and scaled to fit.
 */
@file:JvmName("DeliveryBadgeImageKt")

package app.ui.badge

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import com.meltatec.feature.commerce.domain.dto.DeliveryBadge

@Composable
fun DeliveryBadgeImage(
    image: DeliveryBadge.Image?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    // With no image, nothing is emitted, so the modifier is never applied and the badge takes no
    // space.
    if (image == null) return

    AsyncImage(
        model = image.url,
        contentDescription = contentDescription,
        modifier = modifier
            .size(
                width = image.width.dp,
                height = image.height.dp,
            ),
        contentScale = ContentScale.Fit,
    )
}
