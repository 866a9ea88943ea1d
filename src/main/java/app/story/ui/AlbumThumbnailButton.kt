/*
 * Draws a 48dp circular button whose whole area takes the click handler. When a uri is given, the
 * image is cropped to fill the circle, and a border ring is drawn over it.
 */
package app.story.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppColors

/**
 * 원형 썸네일 버튼. uri 가 있으면 이미지를 채워 그리고, 그 위에 테두리를 겹칩니다.
 */
@Composable
fun AlbumThumbnailButton(
    uri: Uri?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background, so the rectangular fill is still cut to the circle.
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(AppColors.thumbnailBackground, RectangleShape)
            .clickableThrottle(true, onClick)
    ) {
        // With a null uri, only the background colour shows under the ring.
        if (uri != null) {
            AsyncImage(uri, Modifier.fillMaxSize(), {}, {}, null, ContentScale.Crop, false)
        }
        // This box is the last child, so its border draws on top of the image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(1.dp, AppColors.thumbnailBorder, CircleShape)
        )
    }
}
