/*
 * Sealed contract for cart tooltips: metadata plus click and close actions.
 */
package app.coupon.state2

import com.meltatec.feature.ably.domain.dto.cart.CartTooltipMeta

sealed interface CartTooltipItem {
    val item: CartTooltipMeta

    fun onClick()

    fun onClose()
}
