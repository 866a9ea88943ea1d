/*
 * Serves as a suspend startup hook that starts user tracking in the initializer's coroutine scope
 * and returns without waiting for it.
 */
package app.analytics6

import android.content.Context
import com.garlatec.android.initializer.AnalyticsInitializer
import kotlinx.coroutines.launch

internal class AnalyticsInitCoroutine(
    private val initializer: AnalyticsInitializer,
    private val context: Context
) : suspend () -> Unit {

    override suspend fun invoke() {
        // invoke returns once the job is launched. The launched coroutine's own scope is passed to
        // track, so work started from it belongs to this job.
        initializer.coroutineScope.value.launch {
            UserTrackingCoroutine(
                initializer, context
            ).track(this)
        }
    }
}
