/*
 * Binds a callback to one carousel, giving a suspend lambda that calls the callback with that
 * carousel.
 */
package app.cart.upsell

import app.goods.carousel.GoodsCarousel

class SelectionInvoker(
    private val onSelected: (GoodsCarousel) -> Unit,
    private val item: GoodsCarousel
) : suspend () -> Unit {
    override suspend fun invoke() = onSelected(item)
}
