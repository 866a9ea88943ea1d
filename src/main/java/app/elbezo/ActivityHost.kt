/*
 * Builds the item lambda for a lazy row of markets with new goods: each index picks its list
 * entry, renders it as a LikedBadge, sends clicks and on-screen display events to the
 * MarketHandler with that entry and index, and tags the item for tests.
 */
package app.elbezo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplay
import app.counter.MarketHandler
import app.goods.badge.LikedBadge
import com.meltatec.feature.commerce.domain.dto.market.MarketWithNewGoods

/**
 * 새 상품이 있는 마켓 아이템
 */
internal fun newGoodsItemContent(
    list: List<MarketWithNewGoods>,
    handler: MarketHandler,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val goods = list[index]
    LikedBadge(
        imageUrl = goods.image,
        text = goods.name,
        count = goods.newGoodsCount,
        isClicked = goods.alreadyClicked,
        onClick = remember(handler, goods, index) {
            // Remembered with handler, goods and index as keys, so recomposition reuses this click
            // lambda until one of them changes.
            newGoodsClickAction(handler, goods, index)
        },
        modifier = Modifier
            .trackDisplay(
                goods,
                rememberDisplayTracker(),
                onDisplay = remember(handler, goods, index) {
                    // Same keys as the click lambda; trackDisplay runs this suspend callback,
                    // which reports the display through handler.displayNewGoods.
                    newGoodsDisplayAction(handler, goods, index)
                },
            )
            .testTag("찜마켓리스트$index"),
    )
}
