/*
 * Shows an event promotion banner inside 16dp horizontal and 14dp bottom padding. It picks a
 * bundled drawable or a remote image for the banner. Both branches use the same width, 1.7 aspect
 * ratio and click modifiers, so the banner keeps its size and stays tappable whichever image is
 * shown.
 */
@file:JvmName("EventPromotionKt")

package app.compose.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import com.garlatec.android.R
import app.ui.clickableThrottleLegacy
import app.ui2.AppColors
import app.ui2.withDensityPadding
import app.callbacks2.AsyncImage

@Composable
fun EventPromotion(
    modifier: Modifier,
    imageUrl: String?,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 14.dp),
    ) {
        // Without an image URL, or in previews, the bundled placeholder image is shown
        if (imageUrl == null || LocalInspectionMode.current) {
            // Width fills the padded box and height follows the 1.7 ratio, so a 340dp width gives
            // a 200dp height. Crop fills that area and trims whatever doesn't fit the ratio.
            Image(
                painter = painterResource(R.drawable.img_event_love),
                contentDescription = "이벤트 준비중 이미지",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7f)
                    .withDensityPadding(8f)
                    .clickableThrottleLegacy(true, onClick),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Passed to AsyncImage as its placeholder, giving a grey block in the same 1.7-ratio
            // area as the final image.
            val placeholder = ColorPainter(AppColors.Grey300)
            AsyncImage(
                imageUrl,
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7f)
                    .withDensityPadding(8f)
                    .clickableThrottleLegacy(true, onClick),
                placeholder = placeholder,
            )
        }
    }
}
