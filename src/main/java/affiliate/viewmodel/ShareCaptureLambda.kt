/*
 * Sends a share event to the owner at most once per calendar day. It is gated by a laboratory flag
 * and by a date string stored in preferences.
 */
package affiliate.viewmodel

import java.util.Date
import kotlinx.coroutines.flow.first
import util.DateFormatter

internal class ShareCaptureLambda (
    private val owner: GoodsShareViewModel,
) {
    suspend operator fun invoke() {
        val googleAdvertisingIdEnabled = owner.laboratoryRepository.googleAdIdSource().first()
        // Only an explicit false stops here; any other value goes on.
        if (googleAdvertisingIdEnabled == false) return

        // At most once per day: skip when today's date is already stored
        val todayYyyyMmDd = DateFormatter.format(Date())
        val lastShownOrShareCaptureDate = owner.preferenceProvider
            .getString(KEY_GOODS_DETAIL_SCREEN_CAPTURE_SHARE_LAST_SHOWN_DATE)
            .first()
        if (todayYyyyMmDd == lastShownOrShareCaptureDate) return

        // The date is written before sending, so later calls on the same day return at the date
        // check.
        owner.preferenceProvider.edit { putString(KEY_GOODS_DETAIL_SCREEN_CAPTURE_SHARE_LAST_SHOWN_DATE, todayYyyyMmDd) }
        owner.sendShareEvent(true)
    }

    companion object {
        private const val KEY_GOODS_DETAIL_SCREEN_CAPTURE_SHARE_LAST_SHOWN_DATE = "GOODS_DETAIL_SCREEN_CAPTURE_SHARE_LAST_SHOWN_DATE"
    }
}
