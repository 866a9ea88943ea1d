package app.ui.actions2

import androidx.compose.runtime.Composable
import app.flipcard.ui.FlipCardListContent
import commerce.goods.GoodsItemPresenter

/**
 * One row of a brand goods list: its goods cards two to a row; nothing here attaches click handling or display tracking.
 */
internal val ListContent: @Composable (List<GoodsItemPresenter>) -> Unit = { item ->
    FlipCardListContent.renderCardList(item)
}
