/*
 * Contract for a neon banner: its data, display logging, click handling.
 */
package offerwall.keys

import com.meltatec.feature.ably.domain.entity.promotion.NeonBanner

interface NeonBannerItem {
    val item: NeonBanner
    fun logDisplay()
    fun onClick()
}
