package app.coupon.progress

import x3.i1_2

class LayoutPlaceAtOrigin(
    private val placeable: i1_2
) : (i1_2.a_2) -> Unit {
    /**
     * The same placement as LayoutPlaceAction, with both coordinates 0.
     */
    override fun invoke(scope: i1_2.a_2) {
        i1_2.a_2.e(scope, placeable, 0, 0)
    }
}
