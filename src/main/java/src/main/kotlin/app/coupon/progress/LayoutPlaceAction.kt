package app.coupon.progress

import x3.i1_2

class LayoutPlaceAction(
    private val placeable: i1_2,
    private val offset: Int
) : (i1_2.a_2) -> Unit {
    /**
     * Places the placeable with 0 as the first coordinate and offset as the second.
     */
    override fun invoke(scope: i1_2.a_2) {
        i1_2.a_2.e(scope, placeable, 0, offset)
    }
}
