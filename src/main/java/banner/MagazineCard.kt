/*
 * Draws magazine content in Compose. One function builds a single clickable card: a thumbnail, a
 * gradient over it, and centred text at the bottom. The other builds a horizontal carousel that
 * adds one lazy item per magazine entry. Both get a retained holder from RetainedHolderProvider
 * and pass it, with their item, to trackDisplay, so display callbacks run through that holder. The
 * carousel works out a size from the screen width and the list's aspect ratio and passes it to the
 * content of each entry.
 */
package banner

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplay
import app.coupon.state2.MagazineList
import app.ui.clickableThrottle
import app.ui2.AppTheme

/**
 * Card for one magazine. onDisplay is wired through trackDisplay and onClick through
 * clickableThrottle, and both sit on the outer Box.
 */
@Composable
fun MagazineCard(
    item: MagazineList.Item,
    onDisplay: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val magazine = item.magazine
    val displayTracker = RetainedHolderProvider.retainedHolder()

    // Clip comes first in the chain, so the click indication drawn by the later modifiers stays
    // inside the 4dp rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .trackDisplay(item, displayTracker) { onDisplay() }
            .clickableThrottle(true) { onClick() }
    ) {
        // This Box's children stack in order: the thumbnail is drawn first, and the gradient and
        // the text column paint over it.
        val image = magazine.thumbnail
        AsyncImage(
            image,
            modifier = Modifier.fillMaxSize()
        )

        // Gradient overlay on top of the thumbnail
        Box(
            Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.3f))))
        )

        // The text and the optional button sit at the bottom, inset 16dp, with 16dp between the
        // title block and the button.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = magazine.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textOnImage,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = AppTheme.typography.headline4
                )

                // The subtitle shows only when it is non-null and not blank. Null, empty or
                // whitespace such as "  " drops the line, and the title stands alone.
                magazine.subtitle?.takeIf { it.isNotBlank() }?.let { subtitle ->
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.textOnImage.copy(alpha = 0.8f),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = AppTheme.typography.subtitle3
                    )
                }
            }

            // The button follows the same rule: it appears only for non-blank buttonText, as a
            // 32dp full-width black bar.
            magazine.buttonText?.takeIf { it.isNotBlank() }?.let { buttonText ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.Black),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = buttonText,
                        color = AppTheme.colors.textOnImage,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body1
                    )
                }
            }
        }
    }
}

/**
 * Horizontal carousel for a magazine list, with 16dp side padding and 12dp gaps between items. The
 * list's onDisplayCarousel is registered as the display callback for the whole row.
 */
@Composable
fun MagazineCarouselItem(
    item: MagazineList,
    modifier: Modifier?
) {
    // screenWidthDp is an Int, and multiplying it by aspectRatio gives a dp count. For example,
    // 360 * 0.5 = 180.
    val screenWidth = (LocalConfiguration.current as Configuration).screenWidthDp
    val carouselHeight = screenWidth * item.aspectRatio
    val displayTracker = RetainedHolderProvider.retainedHolder()

    LazyRow(
        modifier = Modifier.trackDisplay(item, displayTracker, onDisplay = item::onDisplayCarousel),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        magazineCarouselItems(item, carouselHeight)
    }
}

/**
 * One card per magazine entry, in list order; [cardWidth] (screen width times the list's ratio,
 * in dp) is each card's width.
 */
private fun LazyListScope.magazineCarouselItems(item: MagazineList, cardWidth: Float) {
    // Entries are addressed by index. Each call gets the full entry list and the parent list, not
    // just a single entry.
    items(item.magazineEntries.size) { index ->
        OutfitItemContent(index, item.magazineEntries, item, cardWidth.dp)
    }
}
