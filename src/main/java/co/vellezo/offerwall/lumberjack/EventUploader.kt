/*
 * Posts a batch of events as JSON to a configurable endpoint and suspends until the HTTP exchange
 * ends. The request runs asynchronously on the OkHttp client. FlushCallback resumes the coroutine,
 * and CancelCallHandler cancels the call if the coroutine is cancelled first.
 */
package co.vellezo.offerwall.lumberjack

import co.vellezo.offerwall.lumberjack.data.dto.EventRequestData
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.encodeToString
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class EventUploader(private val httpClient: OkHttpClient) {

    var endpoint: String? = null

    suspend fun sendEvents(data: EventRequestData) {
        return suspendCancellableCoroutine { continuation ->
            val endpoint = endpoint
            // Set endpoint before calling; a null or empty value fails at once, without building a
            // request.
            if (endpoint.isNullOrEmpty()) {
                continuation.resumeWithException(IllegalArgumentException("Endpoint is not set"))
                return@suspendCancellableCoroutine
            }

            val value = Request.Builder().url(endpoint).method(
                "POST",
                LumberjackJson.json.encodeToString(data).toRequestBody()
            ).build()

            val call = httpClient.newCall(value)
            continuation.invokeOnCancellation(CancelCallHandler(call))
            call.enqueue(FlushCallback(continuation))
        }
    }
}
