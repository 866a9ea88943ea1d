/*
 * Renders a selectable goods card at a grid index. The card is marked selected when its goodsSno
 * is in the set returned by onRetry.
 */
package app.folder

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import commerce.goods.GoodsItemPresenter

/**
 * 선택 가능한 상품 아이템
 */
internal fun SelectableGoodsContent(
    items: List<GoodsItemPresenter>,
    onClick: (GoodsItemPresenter) -> Unit,
    onRetry: () -> Set<Long>,
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]
    val isSelected by remember(item) {
        // The state is remembered per item. It re-evaluates when snapshot state read inside
        // onRetry changes, and it notifies only when the Boolean result changes.
        derivedStateOf(
            GoodsSelectedCheck(onRetry, item)
        )
    }

    SelectableGoodsCardLayout(
        goodsModel = item,
        isSelected = isSelected,
        onSelect = onClick,
        modifier = Modifier,
    )
}
