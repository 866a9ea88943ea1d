/*
 * Declares suspending banner calls: loadBanners may return null, loadBanner returns nothing, and
 * updateBanner takes an id and active flag.
 */
package app.repository

import com.meltatec.feature.ably.domain.dto.garnerix.BroadcastNotificationSubscription
import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZoList
import com.meltatec.feature.ably.domain.dto.garnerix.GarneRixHomePreviewBroadcast

interface BannerRepository2 {
    /**
     * Every call suspends.
     */
    suspend fun loadBanners(): GarneRixHomePreviewBroadcast?
    suspend fun loadBanner(id: Long)
    suspend fun saveBanner(): ElbeZoList
    /**
     * Returns a BroadcastNotificationSubscription, not the banner.
     */
    suspend fun updateBanner(id: Long, isActive: Boolean): BroadcastNotificationSubscription
}
