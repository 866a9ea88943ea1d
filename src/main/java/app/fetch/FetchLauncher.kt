package app.fetch

import app.image.FetchResult
import app.image.ImageRequest2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Starts a load on the immediate main dispatcher inside the given [CoroutineScope]
 * and awaits its result.
 */
public class FetchLauncher(
    private val request: ImageRequest2,
    private val fetcher: DiskCacheProvider,
) {
    public suspend fun launch(scope: CoroutineScope): FetchResult {
        // Dispatchers.Main.immediate runs the block in place when already on the main thread,
        // instead of posting it.
        val job: Deferred<FetchResult> = scope.async(Dispatchers.Main.immediate) {
            fetcher.execute(request, 1)
        }
        // await rethrows whatever execute throws.
        val outcome = AffiliateViewFunction(request, job).job.await()
        return outcome
    }
}
