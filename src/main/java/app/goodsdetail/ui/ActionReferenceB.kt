/*
 * Wraps a point contract so invoking this object calls its save-point handler.
 */
package app.goodsdetail.ui

import goodsdetail.discount.DiscountSection

class ActionReferenceB(
    val receiver: DiscountSection.PointContract
) {
    suspend operator fun invoke() {
        receiver.onSavePoint()
    }
}
