/*
 * Declares what an empty-state view needs: the description to render and a click handler.
 */
package app.coupon.state2

import com.meltatec.feature.ably.domain.entity.empty.EmptyDescription

interface EmptyStateContract {
    val item: EmptyDescription
    fun onItemClick()
}
