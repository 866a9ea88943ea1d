/*
 * Adapts a BoxScope content lambda so that it also receives a fixed GoodsItemPresenter. If the
 * caller left the scope's change bits unset, it asks the composer whether the scope changed. It
 * skips when nothing did, and otherwise calls fill, forwarding only the scope bits.
 */
package app.flipcard.ui

import commerce.goods.GoodsItemPresenter
import androidx.compose.runtime.Composer

class GoodsCardLayoutWrapper(
    val fill: (androidx.compose.foundation.layout.BoxScope, GoodsItemPresenter, Composer, Int) -> Unit,
    val layout: GoodsItemPresenter,
) : Function3<androidx.compose.foundation.layout.BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int) {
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
