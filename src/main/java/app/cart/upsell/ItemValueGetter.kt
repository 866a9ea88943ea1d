/*
 * Exposes the carousel's item list through a no-argument getter that reads it again on each call.
 */
package app.cart.upsell

import app.goods.carousel.GoodsCarousel

class ItemValueGetter(private val item: GoodsCarousel) : () -> Any? {
    override fun invoke(): Any? = item.itemList
}
