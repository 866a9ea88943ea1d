/*
 * Fetches a deferred deep link in the background and hands it to one waiting caller. init
 * refreshes the session token, then publishes null or the fetched link into a one-slot replay
 * flow, which awaitPermission reads.
 */
package app.deeplink6

import app.config2.SuspendingAuthProvider
import app.flow2.ContextHolder
import app.effect2.DeeplinkFetcher
import com.garlatec.android.util.exception.IllegalRequestException
import device.PermissionFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.ErrorLogger

class DeferredDeepLinkHandler(
    private val coroutineDelegate: ContextHolder,
    private val appSessionProvider: SuspendingAuthProvider,
    private val getDeferredDeepLink: DeeplinkFetcher
) : PermissionFlow {

    // Holds the latest resolved deep link; replays it to the next reader.
    private val channel = MutableSharedFlow<String?>(replay = 1)

    override suspend fun awaitPermission(): String? {
        try {
            // Waits up to 20,000 ms; if init has not published by then, the timeout branch runs
            // instead.
            val deepLink = withTimeout(20_000) {
                channel.first()
            }
            // Replace the cached link so it is handed out only once.
            channel.tryEmit("")
            return deepLink
        } catch (e: TimeoutCancellationException) {
            ErrorLogger.log(IllegalRequestException("deferred deeplink timeout", e))
        }
        // Reached only after a timeout; returns null even if a link is published later.
        channel.tryEmit("")
        return null
    }

    override fun init() {
        CoroutineScope(coroutineDelegate.primaryContext).launch {
            // A false refresh publishes null, so a waiting caller gets null at once instead of
            // timing out.
            if (!appSessionProvider.refreshToken()) {
                channel.tryEmit(null)
            } else {
                channel.tryEmit(getDeferredDeepLink.fetch())
            }
        }
    }
}
