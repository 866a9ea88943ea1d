package app.liveprofile

import android.net.Uri
import analytics.AnalyticsEvent
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.component.item.LiveProfileBadge
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

/**
 * key packs index from bit 40 up, the status ordinal into bits 32 to 39, and the low 32 bits of
 * sno. For example, index 1, ordinal 2 and sno 5 give 0x10200000005.
 */
class LiveProfileBadgeItem(
    val badge: LiveProfileBadge,
    index: Int,
    val logging: Logging,
    val screenContext: ScreenContext,
    val onNavigate: () -> Unit,
) {

    // index, profileStatus, sno 를 비트 단위로 조합한 고유값
    val key = (index.toLong() shl 40) or
            (badge.profileStatus.ordinal.toLong() shl 32) or
            (badge.sno.toLong() and 0xFFFFFFFF)

    val profileStatus = badge.profileStatus

    /**
     * 라방 배지의 링크 포맷: profile/:sno/?name=:name&LIST_ID=:listId&LIST_INDEX=:listIndex
     */
    val linkUrl = Uri.Builder()
        .path("profile/${badge.sno}/")
        .appendQueryParameter("name", badge.name)
        .apply {
            // LIST_ID and LIST_INDEX are appended only when present in analytics.
            // appendQueryParameter encodes them, as it does name.
            logging.analytics?.get("LIST_ID")?.let {
                appendQueryParameter("LIST_ID", it.toString())
            }
            logging.analytics?.get("LIST_INDEX")?.let {
                appendQueryParameter("LIST_INDEX", it.toString())
            }
        }
        .build()
        .toString()

    /** A tap: opens the badge's link (a live profile's, its live) and reserves the list's reload. */
    fun onClick() {
        screenContext.emit(NavigationRequest.fromDeeplink(badge.deeplink))
        onNavigate()
    }

    /** Logs the badge's display (the renderer calls it once the badge has been seen). */
    suspend fun onDisplay() {
        screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.DISPLAY_LIVE_BROADCAST,
            params = logging.analytics,
            extras = logging.ablyOnlyLog,
        )
    }
}
