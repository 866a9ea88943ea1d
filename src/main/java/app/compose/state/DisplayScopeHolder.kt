/*
 * A process-wide IO scope. Its SupervisorJob keeps one failed child from cancelling the others.
 */
package app.compose.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object DisplayScopeHolder {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
