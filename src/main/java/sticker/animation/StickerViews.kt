/*
 * Provides the larger 330 dp detail view of an onboarding sticker and the small overlay label
 * shown on its image. StickerDetail stacks an image box over a text block, with ActionLabel pinned
 * to the image's bottom-end corner and given the sticker's marketName. It mirrors StickerCard's
 * layout, but it is wider, uses more padding and puts no line limit on the title.
 */
package sticker.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ralrono.sticker.stickerShadow
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.garlatec.android.R
import app.callbacks2.AsyncImage
import app.ui2.AppTheme

@Composable
fun ActionLabel(
    text: String,
    modifier: Modifier,
) {
    // The clip comes before the background, so the black fill at 30% alpha gets the 4 dp rounded
    // corners. Padding comes last, so the fill surrounds the icon and text.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(4.dp))
                .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
                .padding(horizontal = 8.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icon_story_onboard_home),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = AppTheme.colors.buttonPrimaryContent,
        )
        // If the text is blank, including spaces only, the label shows the suffix word alone.
        // Otherwise the text is joined to it with a space: "Foo" gives "Foo 바로가기".
        Text(
            text = if (text.isBlank()) "바로가기" else "$text 바로가기",
            color = AppTheme.colors.buttonPrimaryContent,
            style = AppTheme.typography.labelMedium,
        )
    }
}

@Composable
fun StickerDetail(
    sticker: StickerContent.Onboard,
    modifier: Modifier,
) {
    // The order matches StickerCard: the caller's modifier, then a width of 330 dp, the shadow,
    // and a clip to 12 dp corners.
    Column(
        modifier = modifier
            .width(330.dp)
            .stickerShadow(12.dp)
            .clip(RoundedCornerShape(12.dp)),
    ) {
        // The box is 330 / 0.9734513 ≈ 339 dp tall, and both the image and the label are placed
        // inside it.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.9734513f),
        ) {
            AsyncImage(
                model = sticker.thumbnailImageUrl,
                contentDescription = sticker.marketName,
                modifier =
                    Modifier
                        .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // The label is drawn after the image, so it sits on top. The padding follows align in
            // the label's modifier, ahead of its own clip and background, so it works as a 14 dp
            // margin from the bottom and end edges.
            ActionLabel(sticker.marketName, modifier = Modifier.align(Alignment.BottomEnd).padding(bottom = 14.dp, end = 14.dp))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.bgCard, RectangleShape)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                text = sticker.text,
                color = AppTheme.colors.textPriority,
                style = AppTheme.typography.bodyMedium,
            )
            // Same blank check as StickerCard: a blank description adds no Text and no extra gap.
            if (sticker.description.isNotBlank()) {
                Text(
                    text = sticker.description,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.labelMedium,
                )
            }
        }
    }
}
