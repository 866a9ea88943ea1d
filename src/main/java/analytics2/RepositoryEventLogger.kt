/*
 * Forwards tracked events into a PurchaseRetryDataSource through logFlow, stamping each one with
 * the current time. Setting the user and resetting do nothing, so the logger keeps no state
 * between calls.
 */
package analytics2

import analytics3.AbstractTracker
import app.event.EventSource
import app.retry.source.PurchaseRetryDataSource
import app.user.LogEvent
class RepositoryEventLogger(
    val loggingRepository: PurchaseRetryDataSource,
) : AbstractTracker<LogEvent>() {
    /**
     * sendEvent ANDs the incoming flags with this mask; for example, flags 33 yield 32 and flags 1
     * yield 0.
     */
    override val channelFlags = 32

    /**
     * When eventValue is null, the event name is used as the label.
     */
    override fun sendEvent(
        actualEvent: String,
        eventValue: String?,
        params: Map<String, Any?>,
        ablyOnlyLogParams: Map<String, Any?>,
        channelFlags: Int,
        eventSource: EventSource,
    ) {
        // Positional, in the data source's order: channel id, screen, event, label, params, own
        // log params, time, source.
        loggingRepository.logFlow(
            channelFlags and this.channelFlags,
            params["SCREEN"]?.toString(),
            actualEvent,
            eventValue ?: actualEvent,
            params,
            ablyOnlyLogParams,
            System.currentTimeMillis(),
            eventSource,
        )
    }

    override fun setUser(event: LogEvent) = Unit

    override fun reset() {
    }
}
