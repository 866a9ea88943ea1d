/*
 * Fetches two JSON configuration documents for an access key over HTTP and returns them as typed
 * config objects to suspending callers. Each method builds a GET request on a base URL that the
 * "ixmerio.config.url" system property can override. It runs the request on the IO dispatcher,
 * with an OkHttp callback wrapped in a cancellable coroutine, and resumes with the parsed object
 * or an IxmeRioCommonError. Any response, successful or not, may carry a guest uid header that is
 * written into the shared IxmeRioCommon.auth before the body is read. After parsing, each method
 * checks its required fields and throws NOT_INITIALIZED_CONFIG if any are null.
 */
package cloud.ixmerio.sdk.network

import android.net.Uri

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.network.response.IxmeRioErrorResponse
import cloud.ixmerio.sdk.network.response.IxmeRioHostConfig
import cloud.ixmerio.sdk.network.response.IxmeRioShortformConfig

import com.google.gson.GsonBuilder

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Holds no state of its own. Each call asks provideOkHttpClient for a client, adds an interceptor
 * that sets the JSON Content-Type header, and builds a fresh Gson instance per parse.
 */
internal class IxmeRioConfigServiceImpl : IxmeRioConfigService{

    override suspend fun host(accessKey: String): IxmeRioHostConfig {
        val request = Request.Builder().apply {
            // For example, with the property unset and accessKey "abc", the default base is
            // followed by "/abc/hosts.json". The Uri parse and buildUpon round trip turns that
            // back into the string passed to OkHttp.
            url(Uri.parse(System.getProperty("ixmerio.config.url", "https://config.ixmerio.cloud") + "/$accessKey/hosts.json").buildUpon().build().toString())
            method("GET", null)
        }.build()

        val config = withContext(Dispatchers.IO) {
            // Turns OkHttp's enqueue callback into a suspending result. Exactly one resume or
            // resumeWithException runs for each callback invocation.
            suspendCancellableCoroutine<IxmeRioHostConfig> { continuation ->
                with(
                    provideOkHttpClient(Interceptor { chain ->
                        chain.proceed(
                            chain.request().newBuilder()
                                .addHeader("Content-Type", "application/json;charset=UTF-8")
                                .url(request.url)
                                .build()
                        )
                    }).newCall(request)
                ) {
                    // Cancelling the coroutine cancels the in-flight call, so the network work
                    // does not outlive the caller.
                    continuation.invokeOnCancellation {
                        cancel()
                    }
                    this.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // Any transport-level IOException is reported as FAILED_NETWORK, with
                            // the original exception kept as the cause.
                            continuation.resumeWithException(IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_NETWORK, e))
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Runs before the status and body are examined, so an error response
                            // can still update the guest uid. If IxmeRioCommon.auth is null, the
                            // safe-call copy leaves it null and the header is dropped.
                            response.headers["x-sl-guest-uid"]?.trim()
                                ?.let { uid ->
                                    IxmeRioCommon.auth = IxmeRioCommon.auth?.copy(guestUid = uid)
                                }
                            // A response without a body ends the call with UNEXPECTED_ERROR,
                            // wrapping a new NullPointerException.
                            response.body?.let {
                                // use closes the body on every branch below, including when
                                // parsing throws.
                                it.use {
                                    if (response.isSuccessful) {
                                        try {
                                            // Runs only for a 2xx status. Any exception from
                                            // reading or deserializing the body becomes
                                            // FAILED_JSON_PARSING instead of escaping the OkHttp
                                            // callback thread.
                                            continuation.resume(GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                                .fromJson(it.string(), IxmeRioHostConfig::class.java))
                                        } catch (e: Exception) {
                                            continuation.resumeWithException(IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_JSON_PARSING, e))
                                        }
                                    } else {
                                        try {
                                            val errorResponse = GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                                .fromJson(it.string(), IxmeRioErrorResponse::class.java)
                                            // An error body in IxmeRioErrorResponse form supplies
                                            // the message, paired with the HTTP status code.
                                            continuation.resumeWithException(IxmeRioCommonError(response.code, errorResponse.message))
                                        } catch (e: Exception) {
                                            // Used when the error body is not valid
                                            // IxmeRioErrorResponse JSON. It falls back to the HTTP
                                            // status line's message and keeps the parse failure as
                                            // the cause.
                                            continuation.resumeWithException(IxmeRioCommonError(response.code, response.message, e))
                                        }
                                    }
                                }
                            } ?: kotlin.run {
                                continuation.resumeWithException(IxmeRioCommonError(IxmeRioCommonErrorData.UNEXPECTED_ERROR, NullPointerException()))
                            }
                        }
                    })
                }
            }
        }
        // Runs on the caller's context after withContext returns. A response that parsed but lacks
        // campaign or shortform is still treated as an unusable configuration.
        if (config.campaign == null || config.shortform == null) {
            throw IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_CONFIG)
        }
        return config
    }

    /**
     * Follows the same request, cancellation, header and error-mapping flow as host, but targets
     * "/<accessKey>/sdk_shorts_settings.json" and deserializes into IxmeRioShortformConfig.
     */
    override suspend fun shortsConfig(accessKey: String): IxmeRioShortformConfig {
        val request = Request.Builder().apply {
            url(Uri.parse(System.getProperty("ixmerio.config.url", "https://config.ixmerio.cloud") + "/$accessKey/sdk_shorts_settings.json").buildUpon().build().toString())
            method("GET", null)
        }.build()

        val config = withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<IxmeRioShortformConfig> { continuation ->
                with(
                    provideOkHttpClient(Interceptor { chain ->
                        chain.proceed(
                            chain.request().newBuilder()
                                .addHeader("Content-Type", "application/json;charset=UTF-8")
                                .url(request.url)
                                .build()
                        )
                    }).newCall(request)
                ) {
                    continuation.invokeOnCancellation {
                        cancel()
                    }
                    this.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_NETWORK, e))
                        }

                        override fun onResponse(call: Call, response: Response) {
                            response.headers["x-sl-guest-uid"]?.trim()
                                ?.let { uid ->
                                    IxmeRioCommon.auth = IxmeRioCommon.auth?.copy(guestUid = uid)
                                }
                            // The body is read at most once, because string() consumes the stream
                            // and use closes it afterwards.
                            response.body?.let {
                                it.use {
                                    if (response.isSuccessful) {
                                        try {
                                            continuation.resume(GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                                .fromJson(it.string(), IxmeRioShortformConfig::class.java))
                                        } catch (e: Exception) {
                                            continuation.resumeWithException(IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_JSON_PARSING, e))
                                        }
                                    } else {
                                        try {
                                            val errorResponse = GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                                .fromJson(it.string(), IxmeRioErrorResponse::class.java)
                                            // The HTTP code is passed along with the server's
                                            // message, so callers can tell status codes apart.
                                            continuation.resumeWithException(IxmeRioCommonError(response.code, errorResponse.message))
                                        } catch (e: Exception) {
                                            continuation.resumeWithException(IxmeRioCommonError(response.code, response.message, e))
                                        }
                                    }
                                }
                            } ?: kotlin.run {
                                // This mirrors host's handling of a missing body, so both methods
                                // report the same error kind for it.
                                continuation.resumeWithException(IxmeRioCommonError(IxmeRioCommonErrorData.UNEXPECTED_ERROR, NullPointerException()))
                            }
                        }
                    })
                }
            }
        }
        // A missing sdk object counts the same as a missing detailUrl, because the safe call
        // yields null in either case.
        if (config.shortformApiEndpoint == null || config.sdk?.detailUrl == null) {
            throw IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_CONFIG)
        }
        return config
    }
}
