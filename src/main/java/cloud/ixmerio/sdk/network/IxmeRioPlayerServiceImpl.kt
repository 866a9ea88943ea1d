/*
 * Builds a GET request for one campaign's live config and appends UTM query parameters read from
 * shared IxmeRioCommon state. It merges the shared network headers into the request and runs it
 * with OkHttp inside a cancellable coroutine on the IO dispatcher. The OkHttp callback stores any
 * guest uid header in IxmeRioCommon.auth before looking at the body. A successful body is parsed
 * by Gson into IxmeRioPlayerLiveResponse. Every other outcome resumes with an IxmeRioCommonError
 * that carries a network, parsing, HTTP or unexpected-error code.
 */
package cloud.ixmerio.sdk.network

import android.net.Uri
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.IxmeRioCommonNetwork
import cloud.ixmerio.sdk.network.RequestHeaders.withHeader
import cloud.ixmerio.sdk.network.response.IxmeRioErrorResponse
import cloud.ixmerio.sdk.network.response.IxmeRioPlayerLiveResponse
import com.google.gson.GsonBuilder
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fetches the live config JSON for one campaign, tagging the request with whichever UTM values are
 * set in IxmeRioCommon.
 */
internal class IxmeRioPlayerServiceImpl : IxmeRioPlayerService {
    override suspend fun live(
        accessKey: String,
        campaignKey: String
    ): IxmeRioPlayerLiveResponse {
        // The base URL comes from the system property "ixmerio.config.url" and falls back to the
        // default when the property is unset; for example, accessKey "a" and campaignKey "c" give
        // base + "/a/live/c.json".
        val url = System.getProperty("ixmerio.config.url", "https://config.cdn.example") + "/${accessKey}/live/${campaignKey}.json"
        val method = IxmeRioNetworkModule.Method.GET
        // The map starts empty, so the request's headers are exactly IxmeRioCommonNetwork.header
        // once that is merged in below.
        val headers = emptyMap<String, String>()

        val requestBuilder = okhttp3.Request.Builder()
        val uriBuilder = Uri.parse(url).buildUpon()

        // A UTM parameter is appended only when its value is neither null nor empty, in the order
        // source, medium, campaign, content; with only utmSource set to "x", the URL ends
        // ".json?utm_source=x".
        if (!IxmeRioCommon.utmSource.isNullOrEmpty()) {
            uriBuilder.appendQueryParameter("utm_source", IxmeRioCommon.utmSource)
        }
        if (!IxmeRioCommon.utmMedium.isNullOrEmpty()) {
            uriBuilder.appendQueryParameter("utm_medium", IxmeRioCommon.utmMedium)
        }
        if (!IxmeRioCommon.utmCampaign.isNullOrEmpty()) {
            uriBuilder.appendQueryParameter("utm_campaign", IxmeRioCommon.utmCampaign)
        }
        if (!IxmeRioCommon.utmContent.isNullOrEmpty()) {
            uriBuilder.appendQueryParameter("utm_content", IxmeRioCommon.utmContent)
        }

        val urlFinal = uriBuilder.build().toString()

        requestBuilder.url(urlFinal)

        val headerMap = headers.toMutableMap()
        headerMap.putAll(IxmeRioCommonNetwork.header)
        requestBuilder.headers(headerMap.toHeaders())
        // GET is sent with a null body because OkHttp rejects a request body for GET.
        requestBuilder.method(method.name, null)
        val request = requestBuilder.build()

        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { cont ->
                val client = provideOkHttpClient(
                    Interceptor {
                        // The interceptor adds Content-Type through withHeader and then sets it
                        // again with header(), which replaces every value under that name, so
                        // exactly one Content-Type is sent.
                        return@Interceptor it.proceed(
                            it.withHeader("Content-Type", "application/json;charset=UTF-8")
                                .url(request.url)
                                .header("Content-Type", "application/json;charset=UTF-8")
                                .build()
                        )
                    }
                )
                // The client is built per call by provideOkHttpClient, which receives the
                // interceptor above.
                val call = client.newCall(request)

                // Cancelling the coroutine cancels the in-flight OkHttp call.
                cont.invokeOnCancellation {
                    call.cancel()
                }

                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_NETWORK, e))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The header is read before the success check, so a guest uid is stored
                        // even from an error response.
                        val guestUid = response.headers["x-sl-guest-uid"]?.trim()

                        // When auth is null, the safe copy yields null, so the uid is recorded
                        // only if an auth object already exists.
                        if (guestUid != null) {
                            // Keep the guest uid issued by the server in the shared auth
                            IxmeRioCommon.auth = IxmeRioCommon.auth?.copy(guestUid = guestUid)
                        }

                        // use closes the body after parsing; a null body takes the elvis branch
                        // and resumes with UNEXPECTED_ERROR.
                        response.body?.use { responseBody ->
                            if (response.isSuccessful) {
                                try {
                                    // String values are read through
                                    // StringNullToEmptyAdapterFactory, and any exception from
                                    // reading or parsing the body becomes FAILED_JSON_PARSING.
                                    val result =
                                        GsonBuilder()
                                            .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                                            .serializeNulls()
                                            .create()
                                            .fromJson(
                                                responseBody.string(),
                                                IxmeRioPlayerLiveResponse::class.java
                                            )
                                    cont.resume(result)
                                } catch (exception: Exception) {
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            IxmeRioCommonErrorData.FAILED_JSON_PARSING,
                                            exception
                                        )
                                    )
                                }
                            } else {
                                try {
                                    // A non-2xx body is parsed as IxmeRioErrorResponse so the
                                    // error can carry the HTTP code and the server's message.
                                    val result: IxmeRioErrorResponse =
                                        GsonBuilder()
                                            .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                                            .serializeNulls()
                                            .create()
                                            .fromJson(
                                                responseBody.string(),
                                                IxmeRioErrorResponse::class.java
                                            )
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            response.code,
                                            result.message
                                        )
                                    )
                                } catch (exception: Exception) {
                                    // If the error body cannot be parsed, the error falls back to
                                    // the HTTP status message and keeps the parse exception as its
                                    // cause.
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            response.code,
                                            response.message,
                                            exception
                                        )
                                    )
                                }
                            }
                        } ?: cont.resumeWithException(
                            IxmeRioCommonError(
                                IxmeRioCommonErrorData.UNEXPECTED_ERROR,
                                NullPointerException()
                            )
                        )
                    }
                })
            }
        }
    }
}
