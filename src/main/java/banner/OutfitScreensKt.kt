/*
 * Builds outfit cards and a two-column row of them. A card shows the outfit thumbnail with a
 * bookmark icon overlaid in its corner. Tapping the card calls onConfirm, tapping the icon calls
 * hide, and the card calls onDismiss when its display tracker reports it shown. The icon follows
 * the contract's visibleState flow, so the bookmark image changes whenever that state changes.
 */
@file:JvmName("OutfitScreensKt")

package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplay
import app.callbacks2.AsyncImage
import app.outfit.OutfitCardContract
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui.clickableThrottle
import com.garlatec.android.R

@Composable
fun OutfitCard(outfit: OutfitCardContract, modifier: Modifier = Modifier) {
    // Modifier order matters: click handling and display tracking cover the whole 10:12 box, and
    // the bottom padding only shrinks the content, so a card 100dp wide is 120dp tall with a
    // 112dp-tall image.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(ratio = 10f / 12f)
            .clickableThrottle(enabled = true, onClick = outfit::onConfirm)
            .trackDisplay(
                key = outfit,
                state = rememberDisplayTracker(),
                onDisplay = outfit::onDismiss,
            )
            .padding(bottom = 8.dp),
    ) {
        AsyncImage(
            model = outfit.thumbnailUrl,
            modifier = Modifier.clip(RoundedCornerShape(4.dp)).fillMaxSize(),
            placeholder = ColorPainter(AppColors.placeholderBackground),
        )
        // Bookmark toggle in the top-right corner
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clip(CircleShape)
                .clickableThrottle(enabled = true, onClick = outfit::hide)
                .padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Collection follows the lifecycle, so updates pause while the lifecycle is below
            // started; true selects the filled bookmark icon.
            val isBookmarked by outfit.visibleState.collectAsStateWithLifecycle()
            Icon(
                painter = if (isBookmarked) {
                    painterResource(R.drawable.icon_bookmark_on)
                } else {
                    painterResource(R.drawable.icon_bookmark_off)
                },
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.iconDefault,
            )
        }
    }
}

/**
 * Shows at most the first two contracts side by side in equal-width columns, and entries past the
 * second are never shown.
 */
@Composable
fun TwoColumnOutfitList(
    stateList: List<OutfitCardContract>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        for (i in 0..1) {
            // Each column keeps its weight even when the list has fewer items
            Box(modifier = Modifier.weight(1f)) {
                // getOrNull leaves a column empty when the list has zero or one item, instead of
                // throwing.
                val listItem = stateList.getOrNull(i)
                if (listItem != null) {
                    OutfitCard(listItem)
                }
            }
        }
    }
}
