/*
 * Contract for a floating button: its data, visibility as a StateFlow, and click handling.
 */
package offerwall.keys

import com.meltatec.feature.ably.domain.entity.promotion.PromotionFloatingButton
import kotlinx.coroutines.flow.StateFlow

interface PromotionFloatingButtonItem {
    val item: PromotionFloatingButton
    val visibilityState: StateFlow<Boolean>
    fun onClick()
}
