/*
 * Provides two tooltip composables for a goods button, and each places different content inside a
 * shared TooltipSurface row. Callbacks, including the nullable actions, pass through unchanged, so
 * the caller decides what each tap does and when the tooltip closes.
 */
package story.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import goods.GoodsButton

/**
 * Shows CouponBanner for the given goods button and index, adding only the surface layout around
 * it.
 */
@Composable
fun ManageGoodsTooltip(
    goodsButton: GoodsButton,
    index: Int,
    onClickManageGoods: () -> Unit,
    onCloseTooltip: () -> Unit,
    onAction: (() -> Unit)?,
    onSecondAction: (() -> Unit)?,
    onClickMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TooltipSurface {
        CouponBanner(
            goodsButton = goodsButton,
            onClickManageGoods = onClickManageGoods,
            onCloseTooltip = onCloseTooltip,
            onAction = onAction,
            index = index,
            onSecondAction = onSecondAction,
            onClickMore = onClickMore
        )
    }
}

/**
 * Shows FeedbackSubmitLambda, passing it isTagged and the like callback along with the other
 * handlers.
 */
@Composable
fun TaggedGoodsTooltip(
    goodsButton: GoodsButton,
    isTagged: Boolean,
    onClickTaggedGoods: () -> Unit,
    onCloseTooltip: () -> Unit,
    onAction: (() -> Unit)?,
    onClickLike: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TooltipSurface {
        FeedbackSubmitLambda(
            goodsButton = goodsButton,
            onClickTaggedGoods = onClickTaggedGoods,
            onCloseTooltip = onCloseTooltip,
            onAction = onAction,
            isTagged = isTagged,
            onClickLike = onClickLike
        )
    }
}

/**
 * The two tooltips share this full-width row. Its content runs in RowScope, so children can use
 * weight and per-item alignment.
 */
@Composable
fun TooltipSurface(content: @Composable RowScope.() -> Unit) {
    // The navigation bar insets come before the 16 dp padding, so the content sits 16 dp above the
    // navigation bar and 16 dp from each side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
