/*
 * A Slot around an optional carousel presenter: dispose calls select on it, compose emits content,
 * and setPosition passes the position to setParentIdentity.
 */
package component.presentation

import androidx.compose.runtime.Composable
import app.goods.carousel.GoodsItemPresenter as CarouselGoodsItemPresenter
import commerce.goods.GoodsItemPresenter

class SlotHolder(
    target: CarouselGoodsItemPresenter?,
    val content: @Composable () -> Unit
): Slot {

    /**
     * Stored under the wider GoodsItemPresenter type, so setPosition casts it back and does
     * nothing when it is null or another kind of presenter.
     */
    val target: GoodsItemPresenter? = target

    override fun dispose() {
        target?.select()
    }

    @Composable
    override fun compose() {
        content()
    }

    fun setPosition(position: Int) {
        (target as? CarouselGoodsItemPresenter)?.setParentIdentity(position)
    }
}
