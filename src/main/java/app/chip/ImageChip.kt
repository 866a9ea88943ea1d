/*
 * Draws a pill-shaped image chip: a circular thumbnail and a one-line name inside a bordered,
 * circle-clipped, clickable row, with an optional badge image laid over the top end. The chip size
 * sets both the row height and the thumbnail size. The tap goes to a ChipRefreshHandler that is
 * remembered per state and calls the action's onClick.
 */
package app.chip

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.component.item.ImageChipSize
import app.ui.suspendClickable
import app.ui2.AppTheme
import app.callbacks2.AsyncImage
import ui.imagechip.ImageChipAction
import app.insets.annotatedStringOf

@Composable
 fun HorizontalImageChip(
    state: ImageChipAction,
    chipSize: ImageChipSize,
    modifier: Modifier = Modifier
) {
    // The when is exhaustive over ImageChipSize, so adding a new size will not compile until it is
    // listed here and below.
    val size = when (chipSize) {
        ImageChipSize.LARGE -> 40f
        ImageChipSize.SMALL -> 36f
    }

    // The thumbnail is 8dp smaller than the row for both sizes (40 to 32, 36 to 28), which leaves
    // 4dp above and below it when centred.
    val iconSize = when (chipSize) {
        ImageChipSize.LARGE -> 32f
        ImageChipSize.SMALL -> 28f
    }

    // The Box takes its size from the row, and the badge is drawn after the row so it sits on top
    // of it.
    Box(
        modifier = modifier,
        contentAlignment =
            Alignment.TopStart
    ) {

        // Clip comes before border and click, so the border and touch feedback follow the circle.
        // Padding comes last, so it insets the content without shrinking the clickable area.
        Row(
            modifier =
                Modifier
                    .height(size.dp)
                    .clip(CircleShape)
                    .border(1.dp, AppTheme.colors.imageChipBorder, CircleShape)
                    .suspendClickable(true, remember(state) { ChipRefreshHandler(state) })
                    .padding(start = 4.dp, end = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // orEmpty keeps the model non-null when representativeImage is null.
            AsyncImage(
                model =
                    state
                        .item
                        .representativeImage
                        .orEmpty(),

                modifier =
                    Modifier
                        .size(
                            iconSize.dp
                        )
                        .clip(CircleShape)
            )

            Spacer(Modifier.width(6.dp))

            Text(
                text = annotatedStringOf(state.item.name),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.imageChipLabel
            )
        }

        // Badge drawn over the top end corner of the chip
        val badge = state.item.badge
        if (badge != null) {
            // The badge is shifted 5dp up so it sticks out past the chip's top edge. FillHeight
            // scales it to the 14dp height, and with crossfade off it appears without fading in.
            AsyncImage(
                model = badge.image,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = (-5).dp)
                    .height(14.dp),
                contentScale = ContentScale.FillHeight,
                crossfade = false
            )
        }
    }
}
