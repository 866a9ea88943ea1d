package app.deeplink2

import com.garlatec.android.util.DeeplinkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

/**
 * Looks up the "ranking" entry with a 500 ms limit.
 */
internal class TimedFetchLambda(
    private val manager: DeeplinkManager
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        return try {
            // withTimeout cancels the lookup after 500 ms, so a config flow that is slow to emit
            // cannot stall the link.
            withTimeout(500L, RankingLookupLambda(manager))
        } catch (t: TimeoutCancellationException) {
            // The timeout is logged and then treated like a missing entry.
            timber.log.Timber.w(t)
            // Return null on timeout
            null
        }
    }

    /**
     * Returns "ranking" if the main tab keys contain it, otherwise null.
     */
    class RankingLookupLambda(
        private val manager: DeeplinkManager
    ) : suspend (CoroutineScope) -> String? {
        override suspend fun invoke(scope: CoroutineScope): String? {
            // Only the first emission is read; later config changes are ignored.
            val features = manager.configRepository.getSettingsStore().first()
            val rankingFeature: String? = features.firstOrNull { it == "ranking" }
            return rankingFeature
        }
    }
}
