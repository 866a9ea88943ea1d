/*
 * Sends three kinds of tracking event to hosts taken from the campaign host config: conversion
 * events, player event traces and shortform event traces. Each method reads shared state before
 * building the request: the access key and UTM values from IxmeRioCommon, and the common headers
 * from IxmeRioCommonNetwork. It then serializes its request object with Gson and sends the POST
 * from Dispatchers.IO. On every response the x-sl-guest-uid header is written back into
 * IxmeRioCommon.auth before the body is looked at, so error responses can also update it. The
 * three methods differ only in the host field and URL path they use.
 */
package cloud.ixmerio.sdk.network

import android.net.Uri

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.IxmeRioCommonNetwork
import cloud.ixmerio.sdk.network.request.IxmeRioEventRequest
import cloud.ixmerio.sdk.network.request.IxmeRioPlayerEventTraceRequest
import cloud.ixmerio.sdk.network.request.IxmeRioShortformEventTraceRequest
import cloud.ixmerio.sdk.network.response.IxmeRioErrorResponse

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import okhttp3.Callback
import okhttp3.Call
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Each method builds and sends its own POST over a new OkHttp client and suspends until the
 * callback resumes it. None of them returns a value. Failures surface as IxmeRioCommonError, and
 * a missing key or host returns quietly.
 */
class IxmeRioEventServiceImpl : IxmeRioEventService {

    /**
     * Completes normally only when the server answers with a 2xx status and a body that Gson reads
     * without throwing; every other outcome ends in an exception.
     */
    @Throws(IxmeRioCommonError::class)
    override suspend fun conversion(request: IxmeRioEventRequest) {
        // The access key is read once here and placed unencoded into the path. For example, host H
        // and key K give H/v2/K/conversion/event before any query string is added.
        IxmeRioCommon.accessKey?.let { accessKey ->
            val host = IxmeRioNetwork.getSafeHostConfig().campaign?.conversionTrackingHost
                ?: return

            // Request.Builder.method receives method.name, the enum constant's name, as the HTTP
            // verb string.
            val method = IxmeRioNetworkModule.Method.POST
            val url = "$host/v2/$accessKey/conversion/event"
            // Starts empty, so the merge below sends only the common headers.
            val header: Map<String, String> = mapOf()

            // body
            var body: RequestBody?  = request?.let { param ->
                Gson().toJson(param).toRequestBody("application/json; charset=utf-8".toMediaType())
            }

            val httpBuilder = Request.Builder()
            // append UTM query parameters that are set
            val uri = Uri.parse(url).buildUpon().apply {
                // Each UTM value is added only when it is non-null and non-empty, always in the
                // order source, medium, campaign, content, and Uri.Builder encodes it. With only
                // utmSource "a" and utmContent "b" set, the URL ends in
                // ?utm_source=a&utm_content=b.
                if (!IxmeRioCommon.utmSource.isNullOrEmpty()) {
                    appendQueryParameter("utm_source", IxmeRioCommon.utmSource)
                }
                if (!IxmeRioCommon.utmMedium.isNullOrEmpty()) {
                    appendQueryParameter("utm_medium", IxmeRioCommon.utmMedium)
                }
                if (!IxmeRioCommon.utmCampaign.isNullOrEmpty()) {
                    appendQueryParameter("utm_campaign", IxmeRioCommon.utmCampaign)
                }
                if (!IxmeRioCommon.utmContent.isNullOrEmpty()) {
                    appendQueryParameter("utm_content", IxmeRioCommon.utmContent)
                }
            }.build().toString()
            // If the host does not form a valid http or https URL, Request.Builder.url throws
            // IllegalArgumentException here, before any network work. That exception propagates as
            // is rather than as IxmeRioCommonError.
            httpBuilder.url(uri)
            // The local map starts empty, so every header sent comes from
            // IxmeRioCommonNetwork.header at the time of the call.
            val adjustedHeader = header.toMutableMap()
            adjustedHeader.putAll(IxmeRioCommonNetwork.header)
            // OkHttp's toHeaders rejects header names or values that contain illegal characters by
            // throwing IllegalArgumentException, again before the request is sent.
            httpBuilder.headers(adjustedHeader.toHeaders())
            // OkHttp requires a body for POST. The body is always built from the non-null request
            // argument, so this call has one.
            httpBuilder.method(method.name, body)
            // This local shadows the parameter. From here on, request means the built OkHttp
            // Request, which both the interceptor and newCall use.
            val request = httpBuilder.build()
            // Client creation and enqueue run on the IO dispatcher, the callbacks run on OkHttp's
            // threads, and the caller continues in its own context once withContext returns.
            withContext(Dispatchers.IO) {
                // Suspends until one callback path below resumes it. Every branch resumes exactly
                // once.
                suspendCancellableCoroutine<Unit> { continuation ->

                    val client = provideOkHttpClient(
                        object : Interceptor {
                            // Uses header(), which replaces rather than adds, to set Content-Type
                            // to application/json;charset=UTF-8 on the outgoing request copy and
                            // again on the response copy handed back. url(request.url) sets the
                            // copy's URL to that of the built request.
                            override fun intercept(chain: Interceptor.Chain): Response {
                                return chain.proceed(
                                    chain.request().newBuilder()
                                        .header(
                                            "Content-Type",
                                            "application/json;charset=UTF-8"
                                        )
                                        .url(request.url)
                                        .build()
                                ).newBuilder()
                                    .header(
                                        "Content-Type",
                                        "application/json;charset=UTF-8"
                                    )
                                    .build()
                            }
                        }
                    )
                    val call = client.newCall(request)
                    // Cancelling the coroutine cancels the OkHttp call. A callback that arrives
                    // after that tries to resume a cancelled continuation, and that resume is
                    // ignored.
                    continuation.invokeOnCancellation {
                        call.cancel()
                    }
                    call.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // Connection failures, timeouts and cancellation all arrive as
                            // IOException and are wrapped as FAILED_NETWORK, keeping the original
                            // as the cause.
                            val smartPlayerCommonError = IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_NETWORK, e)
                            continuation.resumeWithException(smartPlayerCommonError)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // set header UID
                            response.headers["x-sl-guest-uid"]?.trim()?.let {
                                IxmeRioCommon.auth = IxmeRioCommon.auth?.copy(guestUid = it)
                            }

                            // use closes the body after the block. The block evaluates to Unit,
                            // which is never null, so the run branch below is reached only when
                            // response.body itself is null.
                            response.body?.use {
                                // isSuccessful is true for status codes 200 through 299.
                                if (response.isSuccessful) {
                                    try {
                                        // A fresh Gson is built for each response. serializeNulls
                                        // affects only serialization, so for this parse only the
                                        // registered adapter factory matters. Reading or parsing
                                        // failures become FAILED_JSON_PARSING.
                                        val gson = GsonBuilder().registerTypeAdapterFactory(
                                            StringNullToEmptyAdapterFactory()
                                        ).serializeNulls().create()
                                        val data = gson.fromJson(it.string(), Unit::class.java)
                                        continuation.resume(data)
                                    } catch (e: Exception) {
                                        continuation.resumeWithException(  IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_JSON_PARSING, e) )
                                    }
                                } else {
                                    try {
                                        val gson = GsonBuilder().registerTypeAdapterFactory(
                                            StringNullToEmptyAdapterFactory()
                                        ).serializeNulls().create()
                                        // The error body is parsed for its message and paired with
                                        // the HTTP code. For example, status 401 with body
                                        // {"message":"x"} resumes with IxmeRioCommonError(401,
                                        // "x").
                                        val data = gson.fromJson(it.string(), IxmeRioErrorResponse::class.java)
                                        continuation.resumeWithException( IxmeRioCommonError(response.code, data.message) )
                                    } catch (e: Exception) {
                                        // Reached when the error body cannot be read or parsed, or
                                        // when reading data.message throws. The HTTP status text
                                        // then replaces the server message, and the exception
                                        // becomes the cause.
                                        continuation.resumeWithException( IxmeRioCommonError(response.code, response.message, e) )
                                    }
                                }
                            } ?: run {
                                // A response without a body is reported as UNEXPECTED_ERROR, with
                                // a freshly created NullPointerException as its cause.
                                val data = IxmeRioCommonError(IxmeRioCommonErrorData.UNEXPECTED_ERROR, NullPointerException())
                                continuation.resumeWithException( data )
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Follows the same steps as conversion, but uses the campaign eventTraceHost and the v2
     * campaign/eventTrace path, so a null eventTraceHost skips it even when conversionTrackingHost
     * is set.
     */
    @Throws(IxmeRioCommonError::class)
    override suspend fun sendPlayerEventTrace(request: IxmeRioPlayerEventTraceRequest) {
        IxmeRioCommon.accessKey?.let { accessKey ->
            val host = IxmeRioNetwork.getSafeHostConfig().campaign?.eventTraceHost
                ?: return

            val method = IxmeRioNetworkModule.Method.POST
            // With host H and key K this gives H/v2/K/campaign/eventTrace, followed by any UTM
            // query parameters.
            val url = "$host/v2/$accessKey/campaign/eventTrace"
            val header: Map<String, String> = mapOf()

            // body
            var body: RequestBody?  = request?.let { param ->
                Gson().toJson(param).toRequestBody("application/json; charset=utf-8".toMediaType())
            }

            val httpBuilder = Request.Builder()
            // append UTM query parameters that are set
            val uri = Uri.parse(url).buildUpon().apply {
                // The UTM values are read from IxmeRioCommon at call time, so two traces sent
                // before and after a UTM change carry different query strings.
                if (!IxmeRioCommon.utmSource.isNullOrEmpty()) {
                    appendQueryParameter("utm_source", IxmeRioCommon.utmSource)
                }
                if (!IxmeRioCommon.utmMedium.isNullOrEmpty()) {
                    appendQueryParameter("utm_medium", IxmeRioCommon.utmMedium)
                }
                if (!IxmeRioCommon.utmCampaign.isNullOrEmpty()) {
                    appendQueryParameter("utm_campaign", IxmeRioCommon.utmCampaign)
                }
                if (!IxmeRioCommon.utmContent.isNullOrEmpty()) {
                    appendQueryParameter("utm_content", IxmeRioCommon.utmContent)
                }
            }.build().toString()
            httpBuilder.url(uri)
            val adjustedHeader = header.toMutableMap()
            // putAll lets entries from IxmeRioCommonNetwork.header overwrite same-named keys in
            // the local map. Because that map is empty, the common headers are sent unchanged.
            adjustedHeader.putAll(IxmeRioCommonNetwork.header)
            httpBuilder.headers(adjustedHeader.toHeaders())
            httpBuilder.method(method.name, body)
            val request = httpBuilder.build()
            withContext(Dispatchers.IO) {
                suspendCancellableCoroutine<Unit> { continuation ->

                    val client = provideOkHttpClient(
                        object : Interceptor {
                            override fun intercept(chain: Interceptor.Chain): Response {
                                return chain.proceed(
                                    chain.request().newBuilder()
                                        .header(
                                            "Content-Type",
                                            "application/json;charset=UTF-8"
                                        )
                                        .url(request.url)
                                        .build()
                                ).newBuilder()
                                    .header(
                                        "Content-Type",
                                        "application/json;charset=UTF-8"
                                    )
                                    .build()
                            }
                        }
                    )
                    val call = client.newCall(request)
                    // The cancel handler is registered before enqueue, so a cancellation that
                    // comes while the call is queued still reaches the OkHttp call.
                    continuation.invokeOnCancellation {
                        call.cancel()
                    }
                    call.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            val smartPlayerCommonError = IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_NETWORK, e)
                            continuation.resumeWithException(smartPlayerCommonError)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // set header UID
                            response.headers["x-sl-guest-uid"]?.trim()?.let {
                                // Player traces refresh the guest uid in the same shared auth as
                                // the other two methods, so the last response to arrive sets the
                                // stored value.
                                IxmeRioCommon.auth = IxmeRioCommon.auth?.copy(guestUid = it)
                            }

                            response.body?.use {
                                if (response.isSuccessful) {
                                    try {
                                        val gson = GsonBuilder().registerTypeAdapterFactory(
                                            StringNullToEmptyAdapterFactory()
                                        ).serializeNulls().create()
                                        // A 2xx response whose body Gson cannot read as Unit is
                                        // reported as a parsing error, even though the server
                                        // accepted the trace.
                                        val data = gson.fromJson(it.string(), Unit::class.java)
                                        continuation.resume(data)
                                    } catch (e: Exception) {
                                        continuation.resumeWithException(  IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_JSON_PARSING, e) )
                                    }
                                } else {
                                    try {
                                        val gson = GsonBuilder().registerTypeAdapterFactory(
                                            StringNullToEmptyAdapterFactory()
                                        ).serializeNulls().create()
                                        // When data.message is null, the error is built with a
                                        // null message, and the HTTP code is still kept.
                                        val data = gson.fromJson(it.string(), IxmeRioErrorResponse::class.java)
                                        continuation.resumeWithException( IxmeRioCommonError(response.code, data.message) )
                                    } catch (e: Exception) {
                                        continuation.resumeWithException( IxmeRioCommonError(response.code, response.message, e) )
                                    }
                                }
                            } ?: run {
                                val data = IxmeRioCommonError(IxmeRioCommonErrorData.UNEXPECTED_ERROR, NullPointerException())
                                continuation.resumeWithException( data )
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Uses the same eventTraceHost as sendPlayerEventTrace, but a v1 path under shortform, so both
     * traces depend on the same host setting.
     */
    @Throws(IxmeRioCommonError::class)
    override suspend fun sendShortformEventTrace(request: IxmeRioShortformEventTraceRequest) {
        IxmeRioCommon.accessKey?.let { accessKey ->
            val host = IxmeRioNetwork.getSafeHostConfig().campaign?.eventTraceHost
                ?: return

            val method = IxmeRioNetworkModule.Method.POST
            // With host H and key K this gives H/v1/K/shortform/eventTrace.
            val url = "$host/v1/$accessKey/shortform/eventTrace"
            val header: Map<String, String> = mapOf()

            // body
            var body: RequestBody?  = request?.let { param ->
                Gson().toJson(param).toRequestBody("application/json; charset=utf-8".toMediaType())
            }

            val httpBuilder = Request.Builder()
            // append UTM query parameters that are set
            val uri = Uri.parse(url).buildUpon().apply {
                // Same UTM rule as the other methods: empty strings are skipped, just like nulls.
                if (!IxmeRioCommon.utmSource.isNullOrEmpty()) {
                    appendQueryParameter("utm_source", IxmeRioCommon.utmSource)
                }
                if (!IxmeRioCommon.utmMedium.isNullOrEmpty()) {
                    appendQueryParameter("utm_medium", IxmeRioCommon.utmMedium)
                }
                if (!IxmeRioCommon.utmCampaign.isNullOrEmpty()) {
                    appendQueryParameter("utm_campaign", IxmeRioCommon.utmCampaign)
                }
                if (!IxmeRioCommon.utmContent.isNullOrEmpty()) {
                    appendQueryParameter("utm_content", IxmeRioCommon.utmContent)
                }
            }.build().toString()
            httpBuilder.url(uri)
            val adjustedHeader = header.toMutableMap()
            adjustedHeader.putAll(IxmeRioCommonNetwork.header)
            httpBuilder.headers(adjustedHeader.toHeaders())
            httpBuilder.method(method.name, body)
            // From here the name request refers to the built OkHttp Request, not to the shortform
            // trace argument.
            val request = httpBuilder.build()
            withContext(Dispatchers.IO) {
                suspendCancellableCoroutine<Unit> { continuation ->

                    val client = provideOkHttpClient(
                        object : Interceptor {
                            override fun intercept(chain: Interceptor.Chain): Response {
                                return chain.proceed(
                                    chain.request().newBuilder()
                                        .header(
                                            "Content-Type",
                                            "application/json;charset=UTF-8"
                                        )
                                        .url(request.url)
                                        .build()
                                ).newBuilder()
                                    .header(
                                        "Content-Type",
                                        "application/json;charset=UTF-8"
                                    )
                                    .build()
                            }
                        }
                    )
                    val call = client.newCall(request)
                    continuation.invokeOnCancellation {
                        call.cancel()
                    }
                    call.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // A cancelled trace also lands here, but its resume is ignored because
                            // the continuation is already cancelled.
                            val smartPlayerCommonError = IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_NETWORK, e)
                            continuation.resumeWithException(smartPlayerCommonError)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // set header UID
                            response.headers["x-sl-guest-uid"]?.trim()?.let {
                                // Runs before the success check, so a 4xx or 5xx response that
                                // carries x-sl-guest-uid still updates auth.
                                IxmeRioCommon.auth = IxmeRioCommon.auth?.copy(guestUid = it)
                            }

                            response.body?.use {
                                if (response.isSuccessful) {
                                    try {
                                        val gson = GsonBuilder().registerTypeAdapterFactory(
                                            StringNullToEmptyAdapterFactory()
                                        ).serializeNulls().create()
                                        // The body is read fully into memory by string() before
                                        // parsing. It can be read only once, and use then closes
                                        // it.
                                        val data = gson.fromJson(it.string(), Unit::class.java)
                                        continuation.resume(data)
                                    } catch (e: Exception) {
                                        continuation.resumeWithException(  IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_JSON_PARSING, e) )
                                    }
                                } else {
                                    try {
                                        val gson = GsonBuilder().registerTypeAdapterFactory(
                                            StringNullToEmptyAdapterFactory()
                                        ).serializeNulls().create()
                                        // If the error body is valid JSON but not shaped like
                                        // IxmeRioErrorResponse, Gson throws, and the catch below
                                        // falls back to the HTTP status text.
                                        val data = gson.fromJson(it.string(), IxmeRioErrorResponse::class.java)
                                        continuation.resumeWithException( IxmeRioCommonError(response.code, data.message) )
                                    } catch (e: Exception) {
                                        continuation.resumeWithException( IxmeRioCommonError(response.code, response.message, e) )
                                    }
                                }
                            } ?: run {
                                // The body-less case also covers responses that OkHttp hands over
                                // without a body object, and it is reported regardless of the
                                // status code.
                                val data = IxmeRioCommonError(IxmeRioCommonErrorData.UNEXPECTED_ERROR, NullPointerException())
                                continuation.resumeWithException( data )
                            }
                        }
                    })
                }
            }
        }
    }

}
