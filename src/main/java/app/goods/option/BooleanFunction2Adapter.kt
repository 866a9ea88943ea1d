/*
 * Adapts a callback taking a panel and a Boolean into a Boolean-only callback by always supplying
 * the stored panel first.
 */
package app.goods.option

import app.purchase.option.PurchaseOptionPanel

class BooleanFunction2Adapter(
    @JvmField val action: (PurchaseOptionPanel, Boolean) -> Unit,
    @JvmField val item: PurchaseOptionPanel,
) : Function1<Boolean, Unit> {

    override fun invoke(event: Boolean) {
        action.invoke(item, event)
    }
}
