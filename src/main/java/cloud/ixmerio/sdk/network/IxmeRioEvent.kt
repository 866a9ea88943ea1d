package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.network.request.IxmeRioPlayerEventTraceRequest
import cloud.ixmerio.sdk.network.request.IxmeRioShortformEventTraceRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sends the SDK's event traces in the background: a failed send is only logged, and the caller
 * never waits for it.
 */
object IxmeRioEvent {
    /** Where in the player an event happened. */
    enum class EventCategory { DETAIL_PLAYER, PREVIEW, PIP }

    /** Whether the user or the SDK caused an event. */
    enum class EventType { USER, SYSTEM }

    private val service: IxmeRioEventService = IxmeRioEventServiceImpl()

    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> errorIxmeRioLog(e) }
    )

    @JvmStatic
    fun sendShortformEventTrace(request: IxmeRioShortformEventTraceRequest) {
        scope.launch { service.sendShortformEventTrace(request) }
    }

    @JvmStatic
    fun sendPlayerEventTrace(request: IxmeRioPlayerEventTraceRequest) {
        scope.launch { service.sendPlayerEventTrace(request) }
    }
}
