/*
 * Calls recalculate on the held view model each time it is invoked with a CheckAblyPay aim; the
 * aim itself is not read.
 */
package goodsdetail.discount

class DefaultGoodsDetailCallback(
    private val handler: GoodsDetailDiscountViewModel,
) : Function1<Aim.CheckAblyPay, Unit> {
    override fun invoke(aim: Aim.CheckAblyPay) {
        handler.recalculate()
    }
}
