/*
 * Contract for a promotion banner: its data and click handling.
 */
package offerwall.keys

import com.meltatec.feature.ably.domain.entity.promotion.PromotionBanner

interface PromotionBannerItem {
    val item: PromotionBanner
    fun onClick()
}
