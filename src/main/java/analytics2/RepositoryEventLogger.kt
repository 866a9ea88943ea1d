package analytics2

import analytics3.AbstractTracker
import event.EventSource
import app.retry.source.PurchaseRetryDataSource
import app.user.LogEvent

class RepositoryEventLogger(
    val loggingRepository: PurchaseRetryDataSource,
) : AbstractTracker<LogEvent>() {
    /**
     * The bit this tracker reads from channelFlags.
     */
    override val flagMask = 32

    /**
     * id is 0 or 32 (channelFlags masked). Null eventValue falls back to the event name; screen
     * name comes from params["SCREEN"].
     */
    override fun sendEvent(
        actualEvent: String,
        eventValue: String?,
        params: Map<String, Any?>,
        ablyOnlyLogParams: Map<String, Any?>,
        channelFlags: Int,
        eventSource: EventSource,
    ) = loggingRepository.enqueuePurchase(
        id = channelFlags and flagMask,
        screenName = params["SCREEN"]?.toString(),
        actualEvent = actualEvent,
        eventValue = eventValue ?: actualEvent,
        params = params,
        topLevelParams = ablyOnlyLogParams,
        timestamp = System.currentTimeMillis(),
        eventSource = eventSource,
    )

    /**
     * Holds no user state, so setUser and reset do nothing.
     */
    override fun setUser(event: LogEvent): Unit? = Unit

    override fun reset() {
    }
}
