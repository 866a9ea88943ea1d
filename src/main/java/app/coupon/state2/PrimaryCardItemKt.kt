/*
 * Builds a PrimaryCardItem wired to a new VideoPrefetcher, so a card with a video precaches its
 * URL as soon as the item is created.
 */
package app.coupon.state2

import app.ads.AdLoader2
import com.meltatec.feature.commerce.domain.dto.component.item.PrimaryCard
import com.meltatec.util.entity.logging.LoggableItem
import screen.ScreenContext

fun createPrimaryCardItem(
    loggableItem: LoggableItem<PrimaryCard>,
    calbeTorRepository: AdLoader2,
    screenContext: ScreenContext,
): PrimaryCardItem {
    // Each item gets a fresh prefetcher, which has no fields and only forwards the URL to
    // PlayerManager.
    val prefetchVideo: (String) -> Unit = VideoPrefetcher()
    return PrimaryCardItem(loggableItem, calbeTorRepository, screenContext, prefetchVideo)
}
