/*
 * Handles a participate bridge request. It reads adId, refuses while the registry reports a
 * participation in progress, then registers listeners bound to the continuation and asks owner to
 * request participation. The call stays suspended until one of those listeners resumes it.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.AOParticipateResultRegistry
import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueInt
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject

internal class ParticipateBridgeHandler(private val owner: AppBridgeGroup) : suspend (AOBridgeRequest, JsonObject) -> Unit {
    override suspend fun invoke(
        request: AOBridgeRequest,
        json: JsonObject
    ) {
        val adId = json.aoToValueInt("adId")
        // A second concurrent request fails at once with IllegalStateException instead of queuing
        // behind the first.
        if (AOParticipateResultRegistry.isParticipateInProgress) {
            throw IllegalStateException("Participate request is already in progress.")
        }

        // The listeners and the cancellation hook are in place before requestParticipate runs, so
        // even a result delivered at once finds a listener.
        suspendCancellableCoroutine { cont ->
            AOParticipateResultRegistry.register(
                successListener = ParticipateSuccessResumer(cont),
                failureListener = ParticipateFailureContinuationResumer(cont),
                errorListener = ErrorContinuationResumer(cont),
            )

            cont.invokeOnCancellation(ParticipateCancelLambda())

            owner.requestParticipate(adId)
        }
    }
}
