/*
 * On an Airbridge failure, emits null into the tracker's events flow and ignores the throwable.
 */
package analytics.airbridge

import co.ab180.airbridge.common.OnFailure

internal class ClearUserOnFailure(val tracker: AirbridgeEventTracker) :
    OnFailure {
    override fun invoke(throwable: Throwable) {
        tracker.events.tryEmit(null)
    }
}
