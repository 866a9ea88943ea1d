/*
 * Renders one row of a market ranking list: a rank column, a round market image, name, highlight
 * and hashtag text, and a favorite heart, with an optional strip of up to three product thumbnails
 * below. MarketRankingItem reads everything from a MarketStandardItem and collects its favorite
 * and state flows as Compose state. It then passes plain values or lambdas down to three private
 * composables. Clicks on the row, the heart and the thumbnail strip go back to marketState through
 * clickableThrottle, and display tracking is given marketState.refresh() to run.
 */
package app.market

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.callbacks2.AsyncImage
import androidx.compose.runtime.collectAsState
import app.counter.MarketStandardItem
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplay
import app.ui.clickableThrottle
import app.ui2.AppTheme
import java.text.NumberFormat

/**
 * A null modifier is treated the same as the default Modifier.
 */
@Composable
fun MarketRankingItem(marketState: MarketStandardItem,
                      isNew: Boolean, modifier: Modifier? = Modifier) {
    // favorite is read as a plain value, so a change recomposes this item and rebuilds both the
    // isFavorite lambda and the selected semantics.
    val favorite = marketState.favorite.collectAsState().value
    // The count is kept as a State and read only inside the lambda passed to MarketFavorite, so a
    // count change is picked up by its derivedStateOf rather than by this function.
    val favoriteCount = marketState.state.collectAsState()
    val displayTracker = rememberDisplayTracker()
    // trackDisplay and clickableThrottle come before the bottom padding, so both the tracked
    // bounds and the touch area include the 12dp gap below the item.
    Column(
        modifier = (modifier ?: Modifier)
            .trackDisplay(marketState, displayTracker) { marketState.refresh() }
            .fillMaxWidth()
            .clickableThrottle(true) { marketState.setQuery(null) }
            .padding(bottom = 12.dp)
    ) {
        Row(
            modifier = Modifier
                .testTag("랭킹마켓리스트")
                .fillMaxWidth()
                .height(76.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Missing ranks fall back to 0. The number shown is filteredRank, but the change arrow
            // is computed from rank and lastRank.
            val filteredRank = marketState.market.filteredRank ?: 0
            val rawRank = marketState.market.rank ?: 0
            val lastRank = marketState.market.lastRank
            MarketRanking(
                filteredRank = filteredRank,
                rank = rawRank,
                lastRank = lastRank,
                isNew = isNew,
                modifier = Modifier
                    .defaultMinSize(minWidth = 48.dp)
                    .fillMaxHeight()
            )

            // 대표 이미지가 없으면 뱃지 이미지 사용
            val combineImage = marketState.market.image ?: marketState.market.badge
            AsyncImage(
                model = combineImage,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .clip(CircleShape)
                    .size(44.dp),
                placeholder = ColorPainter(AppTheme.palette.grey100)
            )

            // Null text fields become empty strings so MarketContent can take non-null parameters.
            val name = marketState.market.name ?: ""
            val highlight = marketState.market.highlight ?: ""
            val hashTag = marketState.market.hashTag ?: ""
            MarketContent(
                name = name,
                highlight = highlight,
                hashTag = hashTag,
                modifier = Modifier.weight(1f)
            )

            // A tap on the heart calls marketState.setHeaders(null), which is separate from the
            // row's own click handler, setQuery(null).
            MarketFavorite(
                isFavorite = { favorite },
                favoriteCount = { favoriteCount.value },
                onClick = { marketState.setHeaders(null) },
                modifier = Modifier
                    .semantics { selected = favorite }
                    .padding(horizontal = 12.dp)
                    .defaultMinSize(minWidth = 24.dp)
                    .fillMaxHeight()
            )
        }
        // 상품 썸네일 행 — goodsImages 최대 3장, 없는 칸은 빈 공간으로 채움
        val goodsImages = marketState.market.goodsImages
        // The thumbnail row is left out when goodsImages is null or empty, so the item is then
        // just the 76dp header plus the bottom padding.
        if (!goodsImages.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .testTag("랭킹마켓상품")
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth()
                    .clickableThrottle(true, onClick = marketState::logDisplay),
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Three cells are always laid out. With two images the third cell is a Spacer, and
                // images past index 2 are not shown.
                repeat(3) { i ->
                    val url = goodsImages.getOrNull(i)
                    if (url != null) {
                        AsyncImage(
                            model = url,
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .weight(1f)
                                .aspectRatio(0.8333333f),
                            placeholder = ColorPainter(AppTheme.palette.grey100)
                        )
                    } else {
                        // The Spacer uses the same weight and aspect ratio as an image cell, so
                        // the thumbnails that are present keep one third of the width each; a cell
                        // 100dp wide is 120dp tall either way.
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(0.8333333f)
                        )
                    }
                }
            }
        }
    }
}

// 순위 컬럼: 순위 숫자 + "new" 뱃지 또는 순위 변동 아이콘
@Composable
private inline fun MarketRanking(filteredRank: Int, rank: Int, lastRank: Int, isNew: Boolean, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A rank of 0, which comes from a missing filteredRank, also passes the under-4 check and
        // gets the primary color.
        Text(
            text = filteredRank.toString(),
            // 1~3위는 강조 색상
            color = if (filteredRank < 4) AppTheme.colors.primary else AppTheme.colors.textSecondary,
            style = AppTheme.typography.title2
        )
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "new" 뱃지 — lastRank=0 일 때
            if (isNew && lastRank == 0) {
                // When isNew is false, neither this badge nor the change arrow is drawn.
                Text(
                    text = stringResource(R.string.new_upper),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.caption2Bold
                )
            }

            // 순위 변동 아이콘 — lastRank≠0 일 때만 노출
            if (isNew && lastRank != 0) {
                // For example, rank 5 with lastRank 8 gives delta -3, an up arrow and "3" in the
                // primary color. Rank 7 with lastRank 4 gives delta 3, a down arrow and "3" in the
                // secondary text color.
                val delta = rank - lastRank
                if (delta != 0) {                                 // last_rank==rank 면 미표시
                    // 방향 아이콘: rank 감소(숫자 작아짐) = 상승, rank 증가 = 하락
                    Image(
                        painter = if (delta < 0) painterResource(R.drawable.ic_arrow_up_line) else painterResource(R.drawable.ic_arrow_down_line),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 1.dp)
                    )
                    // The arrow carries the sign, so only the absolute value is printed.
                    Text(
                        text = Math.abs(delta).toString(),
                        color = if (delta < 0) AppTheme.colors.primary else AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption3
                    )
                }
            }
        }
    }
}

// 콘텐츠 컬럼: 마켓 이름 + 하이라이트, 해시태그
@Composable
private inline fun MarketContent(name: String, highlight: String, hashTag: String, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill = false lets the name shrink to its content. The unweighted
            // highlight is measured first, so a long name is ellipsized while the highlight stays
            // whole right after it.
            Text(
                text = name,
                modifier = Modifier.weight(1f, fill = false),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body2Bold
            )
            Text(
                text = highlight,
                color = AppTheme.colors.textHighlight,
                style = AppTheme.typography.caption1
            )
        }
        // An empty hashtag drops its line, but an empty highlight still renders as an empty Text
        // in the row above.
        if (hashTag.isNotEmpty()) {
            Text(
                text = hashTag,
                color = AppTheme.colors.textTertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.caption2
            )
        }
    }
}

// 좋아요 버튼 — 하트 아이콘 + 좋아요 수
@Composable
private fun MarketFavorite(isFavorite: () -> Boolean, favoriteCount: () -> Int, onClick: () -> Unit, modifier: Modifier) {
    val context = LocalContext.current
    // remember has no keys, so the derived state and the context it captured are created once. The
    // text is recomputed only when the state read inside favoriteCount changes, and it is
    // formatted with the first configured locale; for example, 12345 becomes "12,345" in an
    // English locale.
    val favoriteCountText by remember {
        derivedStateOf {
            NumberFormat.getNumberInstance(context.resources.configuration.locales[0]).format(favoriteCount())
        }
    }
    // The click handler is added after the caller's modifier, so the tappable area sits inside the
    // 12dp horizontal padding applied by MarketRankingItem.
    Column(
        modifier = modifier.clickableThrottle(false, onClick),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = if (isFavorite()) painterResource(R.drawable.icon_heart_fill) else painterResource(R.drawable.icon_heart_regular),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.primary
        )
        Text(
            text = favoriteCountText,
            color = AppTheme.colors.primary,
            style = AppTheme.typography.caption1
        )
    }
}
