/*
 * Turns a popup click into a page index and an item, and hands both to the adapter's host callback
 * if one is set.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOPopup

internal class ItemClickLambda(
    private val adapter: PopupAdapter
) : Function1<Number, Unit> {
    override fun invoke(position: Number) {
        val pos = position.toInt()
        val item: AOPopup = adapter.getItem(
            pos,
        )
        // The position can run past the list size, so it is reduced by modulo; position 7 with 3
        // items gives page 1.
        val realPage = if (adapter.currentList.size > 1) {
            pos % adapter.currentList.size
        } else {
            0
        }
        adapter.host?.invoke(
            realPage,
            item,
        )
    }
}
