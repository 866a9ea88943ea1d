/*
 * Discount events dispatched through the screen context as Aim values.
 */
package goodsdetail.discount

import aim.Aim

sealed class DiscountEvent : Aim {
    data object OnCheckAblyPay : DiscountEvent()
    data object Refresh : DiscountEvent()
}
