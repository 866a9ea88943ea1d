/*
 * Fetches the Meta install referrer on the IO dispatcher and maps it into a MetaReferrerInfoDto. A
 * null app id yields null. Any exception becomes a DTO carrying only its message, so the error is
 * returned rather than thrown.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.installreferrer.dto.MetaReferrerInfoDto
import co.ab180.airbridge.core.thirdparty.facebook.installreferrer.MetaInstallReferrer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MetaInstallReferrerRunnerImpl(
    private val context: Context,
    private val facebookAppId: String?,
) : MetaInstallReferrerRunner {

    override suspend fun request(): MetaReferrerInfoDto? {
        return withContext(Dispatchers.IO) {
            if (facebookAppId != null) {
                try {
                    val referrerDetails = MetaInstallReferrer(context, facebookAppId).request()
                    MetaReferrerInfoDto(
                        installReferrer = referrerDetails.installReferrer,
                        referrerClickTimestampSeconds = referrerDetails.actualTimestampSeconds,
                        isClickThrough = referrerDetails.isCT,
                    )
                } catch (e: Exception) {
                    // Failures come back as a result, so callers must check the error field
                    // instead of catching.
                    MetaReferrerInfoDto(
                        error = e.message,
                    )
                }
            } else {
                null
            }
        }
    }

    /**
     * Holds no resources, since each request builds its own MetaInstallReferrer.
     */
    override fun close() {
        /* no-op */
    }
}
