package story.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambda.StoryTooltipState

/**
 * The owner's footer row under a story: the tagged-goods button (with its tooltip), then at the
 * end the count, the decorate button (when editing is allowed) and the more button.
 */
@Composable
internal fun OwnerGoodsFooter(
    state: StoryTooltipState,
    likeCount: Int,
    onClickManageGoods: () -> Unit,
    onCloseTooltip: () -> Unit,
    onDisplayGoodsListButton: (() -> Unit)?,
    onClickDecorate: (() -> Unit)?,
    onClickMore: () -> Unit,
) {
    val content = StoryBottomBarContent(state, onClickManageGoods, onCloseTooltip, onDisplayGoodsListButton, likeCount, onClickDecorate, onClickMore)
    Row(modifier = footerModifier.windowInsetsPadding(WindowInsets.navigationBars), verticalAlignment = Alignment.CenterVertically) {
        with(content) { this@Row.invoke() }
    }
}

/**
 * Another member's footer row under a story: the tagged-goods button (with its tooltip), then the
 * like button at the end.
 */
@Composable
internal fun ViewerGoodsFooter(
    state: StoryTooltipState,
    isLiked: Boolean,
    onClickTaggedGoods: () -> Unit,
    onCloseTooltip: () -> Unit,
    onDisplayGoodsListButton: (() -> Unit)?,
    onClickLike: () -> Unit,
) {
    Row(modifier = footerModifier.windowInsetsPadding(WindowInsets.navigationBars), verticalAlignment = Alignment.CenterVertically) {
        storyBottomBarContent(state, onClickTaggedGoods, onCloseTooltip, onDisplayGoodsListButton, isLiked, onClickLike)(this)
    }
}

// 12dp side and bottom margins, chosen here (the story's action row ends 12dp in); nothing gives the footer's size.
private val footerModifier = Modifier
    .fillMaxWidth()
    .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
