package appsetup

import com.garlatec.android.AblyApplication
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import startuptask.StartupTasks

/**
 * Builds a value that completes once the start-up work the application launched from onCreate
 * (kept in StartupTasks.jobs) has finished, so later code can await the end of start-up.
 */
class DeferredValueInitializer(
    private val application: AblyApplication
) : () -> Deferred<Unit> {
    override fun invoke(): Deferred<Unit> =
        application.applicationScope.async {
            // The list is a synchronized one: it is copied under its lock.
            synchronized(StartupTasks.jobs) { StartupTasks.jobs.toList() }.joinAll()
        }
}
