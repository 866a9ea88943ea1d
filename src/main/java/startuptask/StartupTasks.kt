package startuptask

import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Start-up work the application runs off its onCreate path. Each launched job is kept in [jobs],
 * so later code can wait for start-up to finish; one failing job does not cancel the others.
 */
object StartupTasks {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val jobs: MutableList<Job> = Collections.synchronizedList(mutableListOf())
}
