/*
 * Declares suspending sends for a conversion event and two kinds of event trace; each returns
 * Unit, so an implementation can only report failure by throwing.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.network.request.IxmeRioEventRequest
import cloud.ixmerio.sdk.network.request.IxmeRioPlayerEventTraceRequest
import cloud.ixmerio.sdk.network.request.IxmeRioShortformEventTraceRequest

/** Sends conversion events and player/shortform event traces. */
interface IxmeRioEventService {
    suspend fun conversion(request: IxmeRioEventRequest)

    suspend fun sendPlayerEventTrace(request: IxmeRioPlayerEventTraceRequest)

    suspend fun sendShortformEventTrace(request: IxmeRioShortformEventTraceRequest)
}
