/*
 * Completes a suspended JSON request. A 2xx body is parsed with Gson into the requested class and
 * resumed as the result. Network failures, unparsable bodies and error statuses resume with
 * IxmeRioCommonError. Before any body handling, a trimmed guest uid response header replaces
 * guestUid in the shared IxmeRioCommon.auth.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.network.response.IxmeRioErrorResponse
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * type carries the reified class from internalResult, because T itself is erased at runtime.
 */
internal class InternalCallCallback<T>(private val result : CancellableContinuation<T>, private val type: Class<T>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        result.resumeWithException(IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_NETWORK, e))
    }

    override fun onResponse(call: Call, response: Response) {
        response.headers.get("x-sl-guest-uid")?.trim()?.let {
            IxmeRioCommon.auth = IxmeRioCommon.auth?.copy(guestUid = it)
        }
        response.body?.use { body ->
            if(response.isSuccessful) {
                try {
                    // A parse failure of a 2xx body maps to FAILED_JSON_PARSING, unlike the
                    // status-code errors below.
                    val json = GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                        .serializeNulls()
                        .create().fromJson(body.string(), type)
                    result.resume(json)
                } catch (e : Exception) {
                    result.resumeWithException(IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_JSON_PARSING, e))
                }
            } else {
                try {
                    // The error body is parsed only for its message. If parsing throws, or yields
                    // null for an empty body, the HTTP status line message is used instead.
                    val json = GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                        .serializeNulls()
                        .create().fromJson(body.string(), IxmeRioErrorResponse::class.java)
                    result.resumeWithException(IxmeRioCommonError(response.code, json.message))
                } catch (e: Exception) {
                    result.resumeWithException(
                        IxmeRioCommonError(
                            response.code,
                            response.message,
                            e
                        )
                    )
                }
            }
        } ?: kotlin.run {
            // A response without a body resumes with UNEXPECTED_ERROR wrapping a
            // NullPointerException.
            result.resumeWithException(IxmeRioCommonError(IxmeRioCommonErrorData.UNEXPECTED_ERROR, NullPointerException()))
        }
    }
}
