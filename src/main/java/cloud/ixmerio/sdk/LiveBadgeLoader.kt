/*
 * Loads the live badge image into the given view at the requested size. Only when loading reports
 * success is the badge state set to READY, and any exception is logged instead of propagated.
 */
package cloud.ixmerio.sdk

import android.widget.ImageView

import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.extension.loadBadgeImageSuspend
import cloud.ixmerio.sdk.network.response.IxmeRioPlayerCampaignStatus

internal suspend fun IxmeRioPreview.loadLiveBadge(badge: ImageView, liveBadgeUrl: String, badgeWidth: Int, badgeHeight: Int) {
    try {
        if (badge.loadBadgeImageSuspend(liveBadgeUrl, badgeWidth, badgeHeight)) {
            setLiveBadgeVisibility(IxmeRioPlayerCampaignStatus.READY)
        }
    } catch (e: Exception) {
        errorIxmeRioLog(e)
    }
}
