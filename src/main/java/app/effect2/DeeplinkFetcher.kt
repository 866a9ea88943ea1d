/*
 * Resolves a deep link by querying the first tracker event and the deferred app link at the same
 * time. The callback-based app-link lookup is turned into a suspending call under a timeout, so a
 * callback that never arrives yields null instead of hanging.
 */
package app.effect2

import android.app.Application
import analytics.airbridge.AirbridgeEventTracker
import com.facebook.applinks.AppLinkData
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import kotlin.coroutines.resume

class DeeplinkFetcher(
    private val linkSource: AirbridgeEventTracker,
    private val application: Application,
) {
    // Both sources are queried together; the tracked link wins over the deferred app link.
    suspend fun fetch(): String? =
        coroutineScope {
            val linkDeferred = async { linkSource.events.first() as String? }
            val appLinkDeferred = async { fetchAppLink() }
            // Both results are awaited, so fetch returns only after the app-link lookup finishes
            // or times out, even when the tracker emitted first.
            val link = linkDeferred.await()
            val appLink = appLinkDeferred.await()
            // Empty strings count as absent, and when both values are null or empty the result is
            // null.
            link?.takeIf { it.isNotEmpty() }
                ?: appLink?.takeIf { it.isNotEmpty() }
        }

    private suspend fun fetchAppLink(): String? =
        try {
            withTimeout(APP_LINK_TIMEOUT_MILLIS) {
                suspendCancellableCoroutine { cont ->
                    AppLinkData.fetchDeferredAppLinkData(application) { appLinkData ->
                        cont.resume(appLinkData?.targetUri?.toString())
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            null
        }

    companion object {
        private const val APP_LINK_TIMEOUT_MILLIS = 20_000L
    }
}
