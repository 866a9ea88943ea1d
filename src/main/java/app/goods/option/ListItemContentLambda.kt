/*
 * Adds one lazy-list row per chosen option. Each row gets the shared delivery and controller
 * objects, and its callbacks are bound to that row's own item.
 */
package app.goods.option

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.fastdelivery.FastDeliveryController
import app.goods.option.ChosenOptionUi
import app.syrolix.SyroLixController
import pelnevio.SyroLixActions

fun LazyListScope.chosenOptionItems(
    items: List<ChosenOptionUi>,
    fastDelivery: FastDeliveryController,
    syroLix: SyroLixController,
    syroLixActions: SyroLixActions,
    disabled: Boolean,
    onClick: (ChosenOptionUi) -> Unit,
    focusManager: FocusManager,
    updateOptionItem: (ChosenOptionUi, Int) -> Unit,
) {
    // A row is enabled only when disabled is false.
    items(items) { item ->
        ChosenOption(
            item,
            fastDelivery,
            syroLix,
            syroLixActions,
            !disabled,
            {
                // The click handler runs first, then focus is cleared, so any focused field loses
                // focus after the option is handled.
                onClick(item)
                focusManager.clearFocus()
            },
            { value -> updateOptionItem(item, value) },
            Modifier,
        )
    }
}
