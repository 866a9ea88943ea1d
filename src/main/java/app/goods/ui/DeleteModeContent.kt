/*
 * Picks the sheet's bottom actions: the DELETE step shows remove-all and confirm, and every other
 * step shows the delete and add buttons.
 */
package app.goods.ui

import androidx.compose.runtime.Composable
import app.filter.sync.GoodsAction

@Composable
fun DeleteModeContent(
    step: GoodsAction,
    onClickRemoveAll: () -> Unit,
    onConfirmRemove: () -> Unit,
    onClickDelete: () -> Unit,
    onClickAdd: () -> Unit
) {
    if (step == GoodsAction.DELETE) {
        DeleteModeActions(onClickRemoveAll, onConfirmRemove)
    } else {
        showProductSelectionButtons(onClickDelete, onClickAdd)
    }
}
