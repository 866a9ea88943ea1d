/*
 * Draws one photo tile: the image over a grey placeholder, a white veil when enabled is false, a
 * dark veil when selectionNumber is set, and a bottom-end badge. The whole tile is clickable and
 * reports the current selectionNumber, or null when the tile is unselected. Acting on that value
 * is left to the caller.
 */
package app.attachphoto

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import image.SourceImage

@Composable
fun PhotoThumbnail(
    image: String,
    selectionNumber: Int?,
    enabled: Boolean,
    onClick: (Int?) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier.clickable(onClick = { onClick(selectionNumber) })) {
        SourceImage(
            image,
            Modifier.fillMaxSize().background(Color(0xFFEEEEEE)),
            contentDescription = null
        )
        // The 60% white overlay dims the tile but does not block clicks.
        if (!enabled) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.White.copy(alpha = 0.6f))
            )
        }
        // This overlay is drawn after the disabled veil, so a tile that is both disabled and
        // selected shows both layers stacked.
        if (selectionNumber != null) {
            Box(
                Modifier.fillMaxSize().background(Color.Black.copy(alpha = .3f))
            )
        }
        // Badge sizing works like this: an 8dp inset from the corner, a 24dp box, then 2dp inner
        // padding, which leaves a 20dp circle. That circle has a 2dp white ring, filled blue when
        // selected and faint black otherwise.
        Box(
            Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .size(24.dp)
                .padding(2.dp)
                .clip(CircleShape)
                .border(2.dp, Color.White, CircleShape)
                .background(
                    if (selectionNumber != null) Color(0xFF2572F7) else Color.Black.copy(alpha = 0.12f)
                )
                .align(Alignment.BottomEnd),
            contentAlignment = Alignment.Center
        ) {
            // Only selected tiles show a number; an unselected badge stays an empty translucent
            // circle.
            if (selectionNumber != null) {
                Text(
                    text = selectionNumber.toString(),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.SemiBold, lineHeight = 14.sp)
                )
            }
        }
    }
}
