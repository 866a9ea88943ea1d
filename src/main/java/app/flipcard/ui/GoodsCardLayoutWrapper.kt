package app.flipcard.ui

import commerce.goods.GoodsItemPresenter

class GoodsCardLayoutWrapper(
    val fill: (w1.j_2, GoodsItemPresenter, o2.j_2, Int) -> Unit,
    val layout: GoodsItemPresenter,
) : Function3<w1.j_2, o2.j_2, Int, Unit> {
    override fun invoke(scope: w1.j_2, composer: o2.j_2, changed: Int) {
        var changed = changed
        if (changed and 0x6 == 0) {
            changed = changed or if (composer.n(scope)) 0x4 else 0x2
        }
        // The call is skipped when scope is unchanged and the composer allows it. fill receives
        // only the scope bits (0xe) of changed.
        if (changed and 0x13 == 0x12 && composer.b()) {
            composer.k()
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
