/*
 * Draws the tagged-goods section: a caption notice on a tinted band, and a lazy list of goods rows
 * that can each show a delete icon. Rows are keyed by goods sequence number. A row whose
 * isAiOrAdmin flag is set is drawn as selected. The delete icon appears only while showDelete is
 * true, and a tap on it passes that row's number to onRemoveGoods.
 */
package app.goods.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import app.filter.sync.TaggedGoodsItem
import app.ui.clickableThrottle

/**
 * Padding is applied after background, so the tinted band also covers the 16 by 12 dp inset around
 * the text.
 */
@Composable
fun TaggedGoodsNotice(modifier: Modifier) {
    val semantic = AppTheme.semantic
    val semanticProj = semantic.textSecondary
    val type = AppTypography.caption1
    Text(
        text = "\uCF58\uD150\uCE20\uC5D0\uC11C \uAC10\uC9C0\uB41C \uC77C\uBD80 \uC0C1\uD488\uC744 \uC790\uB3D9\uC73C\uB85C \uC5F0\uACB0\uD588\uC5B4\uC694",
        color = semanticProj,
        style = type,
        modifier = modifier.fillMaxWidth().background(AppTheme.semantic.surfaceSecondary).padding(
            horizontal = 16.dp,
            vertical = 12.dp
        )
    )
}

@Composable
fun ColumnScope.TaggedGoodsList(
    taggedGoods: List<TaggedGoodsItem>,
    showDelete: Boolean,
    onRemoveGoods: (Long) -> Unit
) {
    // The weight modifier needs the ColumnScope receiver; with fill = true the list takes all the
    // height the parent column has left.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().weight(1f, fill = true),
        contentPadding = PaddingValues(
            bottom = 20.dp
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Lazy list keys must be unique, so two entries with the same goodsSno would fail at
        // layout time.
        items(taggedGoods, key = { it.tagged.goods.item.goodsSno }) { taggedGoodProvider ->
            val cardState = taggedGoodProvider.cardState
            val item = taggedGoodProvider.tagged.goods
            val isAiOrAdmin = taggedGoodProvider.isAiOrAdmin

            // Display tracking is only attached when the item has a card state
            val modifier = Modifier.padding(horizontal = 16.dp).let {
                // Rows without a card state keep only the horizontal padding and are not tracked.
                if (cardState != null) it.trackDisplayDefaults(cardState, RetainedHolderProvider.retainedHolder(), cardState::select) else it
            }

            // The content slot is null when showDelete is false, so no delete icon is built at
            // all.
            RenderGoodsItem(goods = item, modifier = modifier, selected = isAiOrAdmin, content = if (!showDelete) null else {
                {
                    Icon(
                        painter = painterResource(R.drawable.icon_delete),
                        contentDescription = "\uC0AD\uC81C",
                        tint = AppTheme.semantic.iconSecondary,
                        modifier = Modifier.size(24.dp).clickableThrottle(onClick = remember(onRemoveGoods, taggedGoodProvider) { suspend { onRemoveGoods(taggedGoodProvider.tagged.goods.item.goodsSno) } })
                    )
                }
            })
        }
    }
}
