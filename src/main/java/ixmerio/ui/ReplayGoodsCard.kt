/*
 * Holds the Compose parts of a replay player's goods UI: a timeline card per goods, the bottom
 * sheet list, the top overlay and the end-of-playback center button. The sheet works out the goods
 * now playing from the player position. It hands that, the coroutine scope, the list state, the
 * display tracker and the callbacks to ReplayGoodsItemContent2, and the result is invoked for each
 * index. The card only lays out the data it is given. The overlay and the center button stand
 * alone and share no state with the list.
 */
package ixmerio.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.compose.state.rememberDisplayTracker
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayCampaign
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods
import designsystem.CloseButton
import designsystem.LocalIconTint
import kotlinx.coroutines.CoroutineScope

/**
 * One goods of the replay timeline: the second it is introduced at, and its card (image, market,
 * name, discount and price). [isSelected] marks the goods now on screen. A tap on the time runs
 * [onItemClick] (the timeline seek); a tap on the card runs [onDismissClick] (opens the goods).
 */
@Composable
fun ReplayGoodsCard(
    goods: IxmeRioReplayGoods,
    isSelected: Boolean,
    isLoading: Boolean,
    onItemClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier,
) {
    // render.data may be null. In that case the image model is null, the name falls back to the
    // item's name, and the discount and price are left out.
    val data = goods.goods.render.data
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (isSelected) AppColors.Grey100 else Color.White)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The time column is always clickable (throttled), even while loading.
        Column(
            Modifier.width(56.dp).clickableThrottle(true) { onItemClick() },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(timelineLabel(goods.startOffset), style = AppTypography.body2, color = AppColors.Grey900)
            // Only the selected card shows the playing label under its time.
            if (isSelected) {
                Text("재생중", style = AppTypography.caption1, color = AppColors.Pink)
            }
        }
        // The card part is clickable only when not loading, so taps during a load do nothing.
        Row(
            Modifier.weight(1f).clickableThrottle(!isLoading) { onDismissClick() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                data?.image?.url,
                Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)),
            )
            Column(Modifier.weight(1f).padding(start = 12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // The market name always comes from the item, unlike the goods name, which prefers
                // the render data.
                Text(goods.goods.item.marketName, style = AppTypography.caption1, color = AppColors.Grey600, maxLines = 1)
                Text(
                    data?.name ?: goods.goods.item.name,
                    style = AppTypography.caption1,
                    color = AppColors.Grey900,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Discount and price are each drawn only when present, so with neither one this
                // row is empty.
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    data?.discountRate?.let { Text(it, style = AppTypography.body2, color = AppColors.Pink) }
                    data?.price?.let { Text(it, style = AppTypography.body2, color = AppColors.Grey900) }
                }
            }
        }
    }
}

/** "m:ss" of a timeline second; 75 gives "1:15". */
private fun timelineLabel(seconds: Int): String = "%d:%02d".format(seconds / 60, seconds % 60)

/**
 * The replay's goods sheet: the "영상 타임라인" header and the timeline goods from [goodsProvider],
 * the goods at the player's position ([positionProvider], campaign milliseconds) marked as playing.
 * A card tap runs [onGoodsClick], a time tap [onTimelineClick], and each card seen half for 500 ms
 * [onDisplay].
 */
@Composable
fun IxmeRioReplayGoodsList(
    goodsProvider: () -> List<IxmeRioReplayGoods>,
    positionProvider: () -> Long,
    onTimelineClick: (IxmeRioReplayGoods) -> Unit,
    onDisplay: (IxmeRioReplayGoods, Boolean) -> Unit,
    onGoodsClick: (IxmeRioReplayGoods, Boolean) -> Unit,
    modifier: Modifier?,
    title: String?,
    scope: CoroutineScope?,
    listState: LazyListState,
) {
    // goodsProvider is called on every composition of the sheet.
    val goodsList = goodsProvider()
    // A scope from the caller is used when one is given; otherwise a scope tied to this
    // composition is remembered.
    val coroutineScope = scope ?: rememberCoroutineScope()
    // One tracker is remembered for the whole sheet and passed to every row.
    val displayTracker = rememberDisplayTracker()
    // The goods now playing: the last one whose start is not after the position (in seconds).
    val nowPlaying = remember(goodsList) {
        // Rebuilt only when goodsList changes. positionProvider is read inside derivedStateOf, so
        // its readers recompute only when the resulting goods changes, not on every position tick.
        // The milliseconds are cut to whole seconds: 75,900 ms gives 75.
        derivedStateOf {
            ReplayGoodsLookupProvider(0, { (positionProvider() / 1000L).toInt() }, goodsList).invoke() as IxmeRioReplayGoods?
        }
    }
    // A null modifier is treated as an empty Modifier, and the sheet's top corners are rounded by
    // 16 dp.
    Column(
        (modifier ?: Modifier)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
    ) {
        // A 40 × 4 dp rounded handle, centered at the top of the sheet.
        Box(
            Modifier
                .padding(top = 8.dp)
                .align(Alignment.CenterHorizontally)
                .size(width = 40.dp, height = 4.dp)
                .background(AppColors.Grey300, CircleShape),
        )
        Row(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null title falls back to the fixed header text.
            Text(title ?: "영상 타임라인", style = AppTypography.headline5, color = AppColors.Grey900)
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.Grey200))
        LazyColumn(
            state = listState,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(12.dp),
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
        ) {
            // Each key joins the goods' sno with its index, so the same goods listed twice still
            // gets distinct keys; for example, sno 42 at index 3 gives "42_3".
            items(goodsList.size, key = { index -> "${goodsList[index].goods.item.sno}_$index" }) { index ->
                val content = remember(goodsList, coroutineScope, listState, onTimelineClick, onDisplay, onGoodsClick) {
                    // The row content is remembered per item and rebuilt only when the list, the
                    // scope, the list state or one of the three callbacks changes.
                    ReplayGoodsItemContent2(goodsList, coroutineScope, listState, onTimelineClick, onGoodsClick, displayTracker, onDisplay, nowPlaying)
                }
                // The row is drawn by invoking the remembered content with this item scope and the
                // index.
                content.invoke(this, index)
            }
        }
    }
}

/**
 * The replay's top overlay: the title and close button over a dark fade, a "다시보기" chip with the
 * viewer and like counts; while the goods peek is hidden ([isGoodsPeekVisible] false), a
 * "상품 보기" button brings it back ([onShowGoods]). [onClose] closes the replay.
 */
@Composable
fun IxmeRioReplayCampaignOverlay(
    campaign: IxmeRioReplayCampaign,
    isGoodsPeekVisible: Boolean,
    onShowGoods: () -> Unit,
    onClose: () -> Unit,
) {
    // A full-size box, so the goods button can sit at the bottom end while the header stays at the
    // top.
    Box(Modifier.fillMaxSize()) {
        // The gradient runs from 70% black to transparent behind the header, and the 40 dp bottom
        // padding carries the fade below the chip.
        Column(
            Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.7f), Color.Transparent)))
                .statusBarsPadding()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 40.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    campaign.title,
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.Body_S_M,
                )
                // Supplies white as the icon tint for the close button only.
                CompositionLocalProvider(LocalIconTint provides remember { { Color.White } }) {
                    CloseButton(modifier = Modifier.size(24.dp), onClick = onClose)
                }
            }
            Spacer(Modifier.height(10.dp))
            Row(
                Modifier
                    .background(Color.Black.copy(alpha = 0.4f), CircleShape)
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("다시보기", color = Color.White, style = AppTheme.typography.Body_M_M)
                Spacer(Modifier.width(8.dp))
                // %,d adds grouping separators in the default locale, so 12345 viewers shows as
                // 12,345 in an English locale.
                Text("%,d명 · 좋아요 %,d".format(campaign.userCount, campaign.likeCount), color = Color.White, style = AppTheme.typography.Body_M_M)
            }
        }
        // Shown only while the goods peek is hidden; a tap calls onShowGoods, throttled.
        if (!isGoodsPeekVisible) {
            Box(
                Modifier
                    .align(Alignment.BottomEnd)
                    .navigationBarsPadding()
                    .padding(16.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .clickableThrottle(true) { onShowGoods() }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            ) {
                Text("상품 보기", color = AppColors.Grey900, style = AppTypography.body2)
            }
        }
    }
}

/** The replay's center button once playback has ended: the round play arrow; a tap plays again. */
@Composable
fun AnimatedVisibilityScope.IxmeRioReplayCenterButton(onClick: () -> Unit) {
    // A new onClick builds a new content object; otherwise the same one is reused across
    // recompositions.
    val content = remember(onClick) { PlayArrowVisibilityContent(onClick) }
    with(content) { invoke() }
}
