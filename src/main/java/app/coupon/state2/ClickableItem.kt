/*
 * Contract for a promotion entry that reacts to being displayed and clicked.
 */
package app.coupon.state2

import com.meltatec.feature.ably.domain.entity.event.Promotion

interface ClickableItem{
    val item: Promotion
    fun onDisplay()
    fun onClick()
}
