/*
 * Draws a full-width banner strip filled with a solid color that holds a single-line title between
 * optional remote images. The outer Box owns the background and the click. The inner Row lays out
 * the images and the text at the requested height. When a click handler is given, the strip
 * becomes clickable and a chevron is drawn at the Box's end, layered over the Row rather than
 * placed in it.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.insets.spannedToAnnotatedString
import app.ui.clickableThrottleLegacy
import app.ui2.AppColors
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.ImageInfo
import com.garlatec.android.R
import androidx.compose.material3.Icon
import app.text.toSpanned
import androidx.compose.material3.Text

/**
 * height is a plain Float that is converted to dp. A null onClick leaves the strip non-clickable
 * and hides the chevron.
 */
@Composable
fun renderScreenBanner(
    title: String,
    backgroundColor: Color,
    modifier: Modifier,
    textColor: Color = AppColors.White,
    leftImage: ImageInfo? = null,
    rightImage: ImageInfo? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(2.dp),
    height: Float = 52f,
    onClick: (() -> Unit)? = null
) {
    // A Box is used so the chevron can be aligned to CenterEnd on top of the Row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, shape = RectangleShape)
            .clickableThrottleLegacy(onClick != null) {
                // The null check on onClick matches the enabled flag passed to
                // clickableThrottleLegacy.
                onClick?.invoke()
            },
    ) {
        // The 16 dp horizontal padding matches the chevron's 16 dp end padding, so both line up
        // with the same edge inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each image is sized from its ImageInfo width and height taken as dp, for example 24
            // by 16 gives 24.dp by 16.dp, and crossfade is off.
            leftImage?.let { image ->
                AsyncImage(
                    model = image.url,
                    modifier = Modifier
                        .width(image.width.dp)
                        .height(image.height.dp),
                    crossfade = false,
                )
            }
            // The title goes through toSpanned and then spannedToAnnotatedString before display.
            // It is kept to one line and cut with an ellipsis when too long.
            Text(
                text = title.toSpanned().spannedToAnnotatedString(),
                color = textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.subtitle2
            )
            // Same sizing and loading as the left image, placed after the title.
            rightImage?.let { image ->
                AsyncImage(
                    model = image.url,
                    modifier = Modifier
                        .width(image.width.dp)
                        .height(image.height.dp),
                    crossfade = false,
                )
            }
        }
        // Chevron sits on the banner itself, pinned to the end, not inside the row
        if (onClick != null) {
            // With a null contentDescription the chevron carries no accessibility label. It uses
            // the text color as its tint.
            Icon(
                painter = painterResource(id = R.drawable.icon_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterEnd)
                    .size(20.dp),
                tint = textColor,
            )
        }
    }
}
