package app.goods2

import app.goods.carousel.CouponCardView

// класс, который хранит ссылку на метод
class OnClickReference(private val receiver: CouponCardView.CouponView) : Function0<Unit> {
    /**
     * Lets the listener's onClick be passed where a () -> Unit is expected.
     */
    override fun invoke() {
        receiver.onClick()
    }
}
