/*
 * Renders featured shortcut cards in a padded, full-width box: a list of exactly one shortcut gets
 * a single wide card, and any other list gets up to two half-width cards in a row. Both card kinds
 * are rounded white rows with a soft shadow, a 56dp icon and a one-line name and description. Only
 * the wide card adds a strip of overlapping circular images. Taps report the tapped shortcut's
 * index in the list back to the caller.
 */
@file:JvmName("FeaturedShortCutComposables")

package app.ui.shortcut

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.callbacks2.AsyncImage
import app.insets.drawColoredShadow
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.component.item.FeaturedShortCut

/**
 * Wide card used when only one shortcut is shown; it fills the width, so it has room for the
 * circle images on the right that the half-width card leaves out.
 */
@SuppressLint("NewApi")
@Composable
fun LongFeaturedShortCut(cut: FeaturedShortCut, onClick: () -> Unit) {
    // The shadow is drawn before the clip so it is not cut off, and the white background follows
    // the clip so its corners come out rounded at 10dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .drawColoredShadow(
                color = AppColors.Black,
                alpha = 0.12f,
                cornerRadius = 10.dp,
                shadowRadius = 5.dp,
                shadowDy = 1.dp,
            )
            .clip(
                RoundedCornerShape(
                    10.dp,
                ),
            )
            .background(AppTheme.colors.White)
            .clickableThrottle(true, onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 10dp vertical padding around the 56dp icon gives the row a height of at least 76dp,
        // which the centred texts and circles align against.
        AsyncImage(
            model = cut.representativeIcon,
            modifier = Modifier.padding(vertical = 10.dp).size(56.dp)
                .clip(
                    RoundedCornerShape(
                        16.dp,
                    ),
                ),
        )
        // The weight takes whatever width is left after the icon and the circles, so long text is
        // ellipsized rather than pushing the circles out. End padding is 0 because the circles sit
        // right after it.
        Column(
            modifier = Modifier.padding(start = 6.dp, end = 0.dp).weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(bottom = 6.dp).fillMaxWidth(),
                text = cut.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.subtitle,
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = cut.description,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.caption,
            )
        }
        // Negative spacing makes each circle overlap the previous one by 8dp, so three 45dp
        // circles take 45 + 37 + 37 = 119dp.
        Row(
            horizontalArrangement = Arrangement.spacedBy(-8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A null image list draws nothing, leaving an empty row of zero width.
            cut.circleImages?.forEach { url ->
                AsyncImage(
                    modifier = Modifier.size(45.dp)
                        .border(
                            width = 1.dp,
                            color = AppTheme.colors.Gray2E,
                            shape = CircleShape,
                        )
                        .clip(CircleShape),
                    model = url,
                )
            }
        }
        // An empty spacer with 16dp end padding is 16dp wide, keeping the circles off the card's
        // right edge.
        Spacer(
            modifier = Modifier.padding(end = 16.dp),
        )
    }
}

/**
 * Half-width card: same frame, icon and texts as the wide card but with no circle images. The
 * caller's modifier comes first in the chain, so the weight it passes sizes the card before the
 * shadow and clip apply.
 */
@SuppressLint("NewApi")
@Composable
fun TwoColFeaturedShortCutItem(cut: FeaturedShortCut, onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier
            .drawColoredShadow(
                color = AppColors.Black,
                alpha = 0.12f,
                cornerRadius = 10.dp,
                shadowRadius = 5.dp,
                shadowDy = 1.dp,
            )
            .clip(
                RoundedCornerShape(
                    10.dp,
                ),
            )
            .background(AppTheme.colors.White)
            .clickableThrottle(true, onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = cut.representativeIcon,
            modifier = Modifier.padding(vertical = 10.dp).size(56.dp)
                .clip(
                    RoundedCornerShape(
                        16.dp,
                    ),
                ),
        )
        // With nothing after the texts, the 16dp end padding here does the job that the trailing
        // spacer does in the wide card.
        Column(
            modifier = Modifier
                .padding(
                    start = 6.dp,
                    end = 16.dp,
                )
                .weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(bottom = 6.dp).fillMaxWidth(),
                text = cut.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.subtitle,
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = cut.description,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.caption,
            )
        }
    }
}

/**
 * A null modifier falls back to a plain Modifier, and the 16dp side padding is added after the
 * caller's modifier in either case.
 */
@Composable
fun TwoColFeaturedShortCutList(item: List<FeaturedShortCut>, onClickShortCut: (Int) -> Unit, modifier: Modifier?) {
    Box(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(
            start = 16.dp,
            top = 4.dp,
            end = 16.dp,
            bottom = 8.dp,
        ),
    ) {
        // The branch depends only on the list size, and the index passed to onClickShortCut is the
        // shortcut's position in this list.
        when (item.size) {
            // Exactly one shortcut: the wide card is used, and a tap reports index 0.
            1 -> {
                val cut = item.first()
                LongFeaturedShortCut(cut = cut, onClick = {
                    onClickShortCut(0)
                })
            }
            else -> {
                // Covers every size other than one. An empty list gives an empty row, and three or
                // more shortcuts show just the first two. Two weighted cards with 12dp between
                // them each take half of the remaining width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // only the first two shortcuts are shown side by side
                    item.take(2).forEachIndexed { index, cut ->
                        TwoColFeaturedShortCutItem(
                            cut = cut,
                            onClick = {
                                onClickShortCut(index)
                            },
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
        }
    }
}
