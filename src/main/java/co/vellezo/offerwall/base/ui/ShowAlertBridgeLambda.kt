/*
 * Handles a bridge request by reading message and positiveButtonText from the JSON parameters and
 * showing an alert through the UI bridge group. It then suspends until AlertResultLambda resumes
 * it with a Boolean, and returns that Boolean in a JSON object under the key "result".
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject

internal class ShowAlertBridgeLambda(private val owner: UiBridgeGroup) : suspend (AOBridgeRequest, JsonObject) -> JsonObject {

    override suspend fun invoke(aoBridgeRequest: AOBridgeRequest, aoJsonParams: JsonObject): JsonObject {
        val message = aoJsonParams.aoToValueString("message")
        val positiveButtonText = aoJsonParams.aoToValueString("positiveButtonText")
        val result = suspendCancellableCoroutine<Boolean> { cont ->
            try {
                owner.showAlert(message, positiveButtonText, AlertResultLambda(cont))
            } catch (e: Exception) {
                cont.resumeWithException(e)
            }
        }
        return result.aoToSingleBridgeResult("result")
    }
}
