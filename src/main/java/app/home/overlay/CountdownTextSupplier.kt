/*
 * Builds a string on demand from the timer's hours, minutes and seconds, zero-padded to two digits
 * and wrapped in strong tags, then the item's text.
 */
package app.home.overlay

import app.duration.CountdownTimer
import app.coupon.state2.CartTooltipItem

class CountdownTextSupplier(
    val timer: CountdownTimer,
    val itemHolder: CartTooltipItem
) : Function0<String> {
    override fun invoke(): String = buildString {
        append(String.format("<strong>%02d : %02d : %02d</strong>", timer.hours, timer.minutes, timer.seconds))
        append(" ")
        append(itemHolder.item.text)
    }
}
