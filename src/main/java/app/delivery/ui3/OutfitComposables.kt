/*
 * Renders a horizontally scrolling strip of related outfit cards. RelatedOutfitsContent hosts a
 * LazyRow whose items come from LazyRowItemsBuilder(state). Each card is an OutfitContent: a
 * thumbnail with a tagged-goods label, then OutfitActionComponent with like, comment and bookmark
 * counters and an optional one-line text. Like and bookmark state and counts are flows on
 * RelatedOutfitItem collected with the lifecycle, so the counters recompose when those flows emit,
 * while taps go back to the same item through throttled click handlers. Every layout node carries
 * a Sentry tag placed ahead of its layout modifiers.
 */
package app.delivery.ui3

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.garlatec.android.R

import app.ui2.AppTheme
import app.ui2.CaptionLabel
import app.ui2.LabelSize
import app.text.formatCount
import app.callbacks2.AsyncImage

import io.sentry.compose.SentryModifier

import app.outfit.OutfitStates
import app.outfit.RelatedOutfitItem

import app.ui.clickableThrottle
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Shows the counter row for one outfit and, below it, its text when present. Rows are 6dp apart
 * vertically; inside the counter row the groups are 8dp apart and each icon sits 2dp from its
 * label.
 */
@Composable
fun OutfitActionComponent(
    item: RelatedOutfitItem,
    modifier: Modifier,
) {
    val outfit = item.item
    // The parameter is shadowed so the Sentry tag comes first and the caller's modifier is applied
    // after it; code below must use this value, not the original parameter.
    val modifier = Modifier.sentryTag("OutfitActionComponent").then(
        modifier,
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier =
            Modifier.sentryTag("OutfitActionComponent").then(
                Modifier.fillMaxWidth(),
            ),
        ) {
            // Both flows are collected only while the lifecycle is at least STARTED, and each new
            // emission recomposes this row with the updated icon and count.
            val isLiked by item.likedState.collectAsStateWithLifecycle()
            val likeCount by item.likedCount.collectAsStateWithLifecycle()
            // A tap anywhere in the like group, icon or count, calls item.onClickLike through
            // clickableThrottle; the icon changes only once likedState emits a new value.
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier =
                Modifier.sentryTag("OutfitLike").then(
                    Modifier.sentryTag("OutfitActionComponent").then(
                        Modifier.clickableThrottle(false, item::onClickLike),
                    ),
                ),
            ) {
                Icon(
                    painter = if (isLiked) {
                        painterResource(R.drawable.icon_heart_fill)
                    } else {
                        painterResource(R.drawable.icon_heart_regular)
                    },
                    contentDescription = null,
                    tint = if (isLiked) AppTheme.colors.accent else AppTheme.colors.textSecondary,
                    modifier = Modifier.sentryTag("OutfitLike").then(
                        Modifier.size(16.dp),
                    ),
                )
                Text(
                    text = likeCount.formatCount(),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textSecondary,
                    modifier = Modifier.sentryTag("OutfitLike"),
                )
            }
            // Read directly from the outfit rather than collected from a flow like the like and
            // bookmark values.
            val commentCount = outfit.commentCount
            val commentTint = AppTheme.colors.textSecondary

            // weight(1f) gives this group all width left by the like and bookmark groups, which
            // pushes the bookmark group to the end of the row. This group has no click handler.
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier =
                Modifier.sentryTag("OutfitComments").then(
                    Modifier.sentryTag("OutfitActionComponent").then(
                        Modifier.weight(1f),
                    ),
                ),
            ) {
                Icon(
                    painter = painterResource(R.drawable.icon_comment),
                    contentDescription = null,
                    tint = commentTint,
                    modifier = Modifier.sentryTag("OutfitComments").then(
                        Modifier.size(16.dp),
                    ),
                )
                // A count of zero or less shows the fixed prompt string instead of a number: 0
                // shows the prompt, 12 shows "12". Unlike the other counters it is not passed
                // through formatCount; one line with an ellipsis keeps it inside the weighted
                // width.
                Text(
                    text = if (commentCount > 0) commentCount.toString() else "댓글쓰기",
                    style = AppTheme.typography.caption,
                    color = commentTint,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.sentryTag("OutfitComments"),
                )
            }

            // The icon follows visibleState while a tap calls item.hide, and the number comes from
            // bookmarkCount, so icon and count update independently as each flow emits.
            val isBookmarked by item.visibleState.collectAsStateWithLifecycle()
            val bookmarkCount by item.bookmarkCount.collectAsStateWithLifecycle()
            val bookmarkTint = AppTheme.colors.textSecondary
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier =
                Modifier.sentryTag("OutfitBookmark").then(
                    Modifier.sentryTag("OutfitActionComponent").then(
                        Modifier.clickableThrottle(false, item::hide),
                    ),
                ),
            ) {
                Icon(
                    painter = if (isBookmarked) {
                        painterResource(R.drawable.icon_bookmark_on)
                    } else {
                        painterResource(R.drawable.icon_bookmark_off)
                    },
                    contentDescription = null,
                    tint = if (isBookmarked) AppTheme.colors.accent else bookmarkTint,
                    modifier =
                    Modifier.sentryTag("OutfitBookmark").then(
                        Modifier.size(16.dp),
                    ),
                )
                Text(
                    text = bookmarkCount.formatCount(),
                    style = AppTheme.typography.caption,
                    color = bookmarkTint,
                    modifier = Modifier.sentryTag("OutfitBookmark"),
                )
            }
        }
        // Null contents drop the text line, leaving only the counter row; non-null text is cut to
        // one line with an ellipsis.
        val contents = outfit.contents
        if (contents != null) {
            Text(
                text = contents,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * One card of fixed width 160dp: a 200dp-tall thumbnail with a label over it, then the counter
 * block. Tapping the card calls item.onConfirm through clickableThrottle.
 */
@Composable
@SuppressLint("NewApi")
fun OutfitContent(
    item: RelatedOutfitItem,
    modifier: Modifier,
) {
    // Modifier order matters: the caller's modifier comes first, and the clip precedes the click
    // and background so press feedback and the surface colour stay inside the 4dp rounded corners.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier =
        Modifier.sentryTag("OutfitContent").then(
            modifier.width(160.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickableThrottle(true, item::onConfirm)
                .background(AppTheme.colors.surface),
        ),
    ) {
        val image = item.item.thumbnail

        // Passed as the format argument of title_tagged_goods_of_outfit for the label on the
        // thumbnail.
        val singleGoods = item.item.taggedGoodsCount
        // Clipped to its own 4dp corners so the image is rounded at its edges; Box stacks its
        // children in order, so the label drawn second lies over the image.
        Box(
            modifier = Modifier.sentryTag("OutfitThumbnail").then(
                Modifier.sentryTag("OutfitContent").then(
                    Modifier.fillMaxWidth().height(200.dp),
                ).clip(RoundedCornerShape(4.dp)),
            ),
        ) {
            AsyncImage(
                modifier =
                Modifier.sentryTag("OutfitThumbnail").then(
                    Modifier.fillMaxSize(),
                ),
                model = image,
            )
            // Anchored to the top-end corner; padding comes after align, so the label is inset 8dp
            // from both the top and end edges.
            CaptionLabel(
                text = stringResource(R.string.title_tagged_goods_of_outfit, singleGoods),
                size = LabelSize.Small,
                bgColor = AppTheme.colors.labelBackground,
                contentColor = AppTheme.colors.labelText,
                labelBorderColor = null,
                modifier = Modifier.sentryTag("OutfitThumbnail").then(
                    Modifier.align(Alignment.TopEnd).padding(8.dp),
                ),
            )
        }

        // 2dp horizontal and 8dp bottom padding keep the counters off the card edges; the same
        // item is passed, so the card and its counters share its flows and handlers.
        OutfitActionComponent(
            modifier =
            Modifier.sentryTag("OutfitContent").then(
                Modifier.fillMaxWidth().padding(horizontal = 2.dp).padding(bottom = 8.dp),
            ),
            item = item,
        )
    }
}

/**
 * The caller's modifier goes to the LazyRow, not the outer Box, which always fills the width and
 * adds 16dp below.
 */
@Composable
fun RelatedOutfitsContent(
    state: OutfitStates,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
        Modifier.sentryTag("RelatedOutfitsContent").then(
            Modifier.fillMaxWidth().padding(bottom = 16.dp),
        ),
    ) {
        // Cards sit 8dp apart with 16dp padding at both ends of the scrolled content, so the first
        // and last cards clear the screen edges. The item builder is remembered with state as key,
        // so it is rebuilt only when a different OutfitStates instance is passed, not on every
        // recomposition.
        LazyRow(
            modifier = Modifier.sentryTag("RelatedOutfitsContent").then(modifier),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = remember(state) { LazyRowItemsBuilder(state) },
        )
    }
}
