/*
 * Renders the compact 200 dp card for an onboarding sticker: an image on top and a text block
 * below. The caller's modifier comes first in the chain; OnboardEnvelope passes alignment and its
 * bounce layer there. Width, shadow and clip follow, and the 12 dp clip comes last, so it rounds
 * the corners of both the image and the text block.
 */
package sticker.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ralrono.sticker.stickerShadow
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import app.callbacks2.AsyncImage
import app.ui2.AppTheme

@Composable
fun StickerCard(sticker: StickerContent.Onboard, modifier: Modifier) {
    Column(
        modifier = modifier
            .width(200.dp)
            .stickerShadow(12.dp)
            .clip(RoundedCornerShape(12.dp)),
    ) {
        // The image fills the 200 dp width and is 200 / 0.88105726 ≈ 227 dp tall. Crop scales the
        // image to cover the box and trims what overflows. The purple background shows wherever
        // the image does not draw.
        AsyncImage(
            model = sticker.thumbnailImageUrl,
            contentDescription = sticker.marketName,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.88105726f)
                    .background(AppTheme.palette.bgCardPurple, RectangleShape),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.bgCard, RectangleShape)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The title is capped at three lines, and longer text ends with an ellipsis.
            Text(
                text = sticker.text,
                color = AppTheme.colors.textPriority,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTheme.typography.bodyLarge,
            )
            // Unlike the title, the description has no line cap, so a long one makes the card
            // taller. A blank description (empty or only whitespace) drops the Text entirely,
            // which also removes the 6 dp gap.
            if (sticker.description.isNotBlank()) {
                Text(
                    text = sticker.description,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyMedium,
                )
            }
        }
    }
}
