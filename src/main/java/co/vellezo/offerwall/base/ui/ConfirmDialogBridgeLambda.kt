/*
 * Bridges a web request for a confirm dialog to native UI. It reads the message and both button
 * labels from the request data, suspends until the user picks a button, and returns the choice as
 * a one-field JSON object under "result".
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ConfirmDialogBridgeLambda(
    private val bridge: UiBridgeGroup,
) : suspend (AOBridgeRequest, JsonObject) -> JsonObject? {

    override suspend fun invoke(req: AOBridgeRequest, data: JsonObject): JsonObject? {
        val message = data.aoToValueString("message")
        val posButtonText = data.aoToValueString("positiveButtonText")
        val negButtonText = data.aoToValueString("negativeButtonText")

        // The positive button resumes with true and the negative button with false. If neither
        // callback ever runs, the caller stays suspended until its coroutine is cancelled.
        val result = suspendCancellableCoroutine<Boolean> { continuation ->
            try {
                bridge.showConfirm(message, posButtonText, { continuation.resume(true) }, negButtonText, { continuation.resume(false) })
            } catch (e: Exception) {
                // An exception thrown while showing the dialog reaches the bridge caller instead
                // of leaving it suspended.
                continuation.resumeWithException(e)
            }
        }

        return result.aoToSingleBridgeResult("result")
    }
}
