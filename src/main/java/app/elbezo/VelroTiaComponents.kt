/*
 * Shows the user's liked markets followed by a divider, and shows nothing at all when there are
 * none. The list is collected from the handler's flow with lifecycle awareness, and two derived
 * flags pick the layout. Fewer than seven markets go into one horizontal lazy row, and seven or
 * more go into a fixed two-by-five grid whose last slot is a more button. Each grid badge gets
 * remembered click and display callbacks built from the handler, the market and the slot index.
 */
package app.elbezo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplayDefaults
import app.goods.badge.LikedBadge
import app.ui.divider.SectionDivider
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.counter.MarketHandler
import com.garlatec.android.R
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun VelroTiaComponent(state: MarketHandler, modifier: Modifier = Modifier) {
    val goodsState = state.likedMarkets.collectAsStateWithLifecycle()
    val goods by goodsState
    // derivedStateOf reads the collected state directly, so this flag changes, and triggers
    // recomposition, only when the list switches between empty and non-empty.
    val hasGoods by remember { derivedStateOf { goodsState.value.isNotEmpty() } }

    // Returning here skips the whole column, divider included, when no market is liked.
    if (!hasGoods) return

    Column(
        modifier = Modifier.sentryTag("VelroTiaComponent").then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Example: six markets give true and a single lazy row, while seven give false and the
        // grid.
        val hasFewerThanSevenItems by remember { derivedStateOf { goodsState.value.size < 7 } }
        if (hasFewerThanSevenItems) {
            LazyRow(
                modifier = Modifier.sentryTag("VelroTiaComponent").then(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp)
                ),
                content = remember(goodsState, state) { newGoodsRowContent(goodsState, state) },
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            )
        } else {
            Column(
                modifier = Modifier.sentryTag("VelroTiaComponent").then(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 20.dp)
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The grid always lays out ten slots, two rows of five, whatever the list size, so
                // only the first nine markets can get badges.
                repeat(2) { rowIndex ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        repeat(5) { colIndex ->
                            val itemIndex = rowIndex * 5 + colIndex
                            val market = goods.getOrNull(itemIndex)

                            if (market == null) {
                                // An empty 64 dp box keeps the slot filled so each row still has
                                // five evenly spaced slots; with seven markets, slots 7 to 9 are
                                // blank.
                                Box(modifier = Modifier.width(64.dp))
                            } else {
                                // The tenth slot becomes the more button only when a tenth market
                                // exists. With exactly nine markets it stays blank, and with
                                // twelve the first nine show as badges.
                                if (itemIndex == 9) {
                                    MoreButton(onClick = state::onClickMore)
                                } else {
                                    // Each badge has its own display tracker keyed by the market,
                                    // and a test tag ending in the slot index, such as 3 for the
                                    // fourth slot.
                                    LikedBadge(
                                        imageUrl = market.image,
                                        text = market.name,
                                        count = market.newGoodsCount,
                                        isClicked = market.alreadyClicked,
                                        onClick = remember(state, market, itemIndex) {
                                            // Remembered per handler, market and slot, so the
                                            // callback is rebuilt only when one of these changes.
                                            newGoodsClickAction(state, market, itemIndex)
                                        },
                                        modifier = Modifier
                                            .trackDisplayDefaults(
                                                key = market,
                                                state = rememberDisplayTracker(),
                                                onDisplay = remember(state, market, itemIndex) {
                                                    newGoodsDisplayAction(state, market, itemIndex)
                                                }
                                            )
                                            .testTag("찜마켓리스트" + itemIndex)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // The divider closes the section in both layouts.
        SectionDivider(
            modifier = Modifier.sentryTag("VelroTiaComponent")
        )
    }
}

/**
 * Draws a 64 dp wide clickable column: a bordered 56 dp circle holding an arrow icon, above a
 * single-line label that ends in an ellipsis instead of wrapping.
 */
@Composable
fun MoreButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.sentryTag("MoreButton").then(
            modifier.width(64.dp).clickableThrottle(onClick = onClick)
        ),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.sentryTag("MoreButton").then(
                Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .border(1.dp, AppTheme.getSemanticColor().borderColor, CircleShape)
                    .background(AppTheme.getSemanticColor().surfaceColor)
            ),
            contentAlignment = Alignment.Center
        ) {
            // The icon has no content description, and the label below supplies the text.
            Icon(
                painter = painterResource(R.drawable.icon_arrow_more),
                contentDescription = null,
                modifier = Modifier.sentryTag("MoreButton").then(Modifier.size(24.dp)),
                tint = AppTheme.getSemanticColor().iconColor
            )
        }
        
        Text(
            text = "더보기",
            modifier = Modifier.sentryTag("MoreButton"),
            style = AppTypography.body1,
            color = AppTheme.getSemanticColor().labelColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            softWrap = false
        )
    }
}
