/*
 * Lets a ColumnScope content lambda receive a fixed GoodsItemPresenter. It fills in the scope's
 * change bits from the composer when the caller left them at zero, and skips if the scope is
 * unchanged and skipping is allowed. Otherwise it forwards only changed and 0xe to fill.
 */
package app.flipcard.ui

import commerce.goods.GoodsItemPresenter
import androidx.compose.runtime.Composer

class GoodsCardSlotLayout(
    val fill: (androidx.compose.foundation.layout.ColumnScope, GoodsItemPresenter, Composer, Int) -> Unit,
    val layout: GoodsItemPresenter,
) : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        var changed = changed
        if (changed and 0x6 == 0) {
            changed = changed or if (composer.changed(scope)) 0x4 else 0x2
        }
        if (changed and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            fill(
                scope,
                layout,
                composer,
                changed and 0xe,
            )
        }
    }
}
