/*
 * Resumes the continuation of configInitializedSettingResult from OkHttp's callback. An
 * IOException becomes FAILED_NETWORK. Every response may first refresh the guest uid in the shared
 * IxmeRioCommon.auth. A successful body is then parsed by Gson into a generic value, an
 * unsuccessful one into IxmeRioErrorResponse, whose message is thrown with the status code, and a
 * null body becomes UNEXPECTED_ERROR.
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

internal class ConfigResponseCallback(private val result: CancellableContinuation<Any>) : Callback {

    /**
     * Connection errors, timeouts and call cancellation all arrive here, with the IOException kept
     * as the cause.
     */
    override fun onFailure(call: Call, e: IOException) {
        ContinuationErrorHelper.resumeWithError(
            IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_NETWORK, e),
            result
        )
    }

    /**
     * A null auth stays null, so the header is applied only after auth is set; the value is
     * trimmed, so " g1 " becomes "g1".
     */
    override fun onResponse(call: Call, response: Response) {
        // Store the guest uid returned by the server
        response.headers["x-sl-guest-uid"]?.trim()?.let { uid ->
            IxmeRioCommon.auth = IxmeRioCommon.auth?.copy(guestUid = uid)
        }
        // The body is closed after the branch by use, and body.string() is consumed once per
        // branch.
        response.body?.use { body ->
            when {
                response.isSuccessful -> {
                    try {
                        // With Any as the target, Gson yields maps, lists, strings, booleans or
                        // Doubles, so 5 becomes 5.0.
                        result.resume(
                            GsonBuilder()
                                .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                                .serializeNulls()
                                .create()
                                .fromJson(
                                    body.string(),
                                    Any::class.java
                                )
                        )
                    } catch (e: Exception) {
                        // Any exception thrown while parsing or resuming here is reported as
                        // FAILED_JSON_PARSING.
                        result.resumeWithException(
                            IxmeRioCommonError(
                                IxmeRioCommonErrorData.FAILED_JSON_PARSING,
                                e
                            )
                        )
                    }
                }

                else -> {
                    try {
                        val error =
                            GsonBuilder()
                                .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                                .serializeNulls()
                                .create()
                                .fromJson(body.string(), IxmeRioErrorResponse::class.java)
                        result.resumeWithException(IxmeRioCommonError(response.code, error.message))
                    } catch (e: Exception) {
                        // Runs when the error body isn't valid for IxmeRioErrorResponse, or is
                        // empty, since fromJson returns null and reading message throws. The code
                        // and status line message are used instead.
                        result.resumeWithException(
                            IxmeRioCommonError(
                                response.code,
                                response.message,
                                e
                            )
                        )
                    }
                }
            }
        } ?: ContinuationErrorHelper.resumeWithError(
            IxmeRioCommonError(
                IxmeRioCommonErrorData.UNEXPECTED_ERROR,
                NullPointerException()
            ), result
        )
    }
}
