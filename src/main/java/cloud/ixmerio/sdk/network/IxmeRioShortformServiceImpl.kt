/*
 * Calls four endpoints of the shortform API with OkHttp and turns each reply into a typed response
 * or an IxmeRioCommonError for suspending callers. Each method builds its URL from
 * getBaseShortsUrl plus a fixed path and appends the UTM values held in IxmeRioCommon. It then
 * copies IxmeRioCommonNetwork.header into the request and enqueues the call inside
 * suspendCancellableCoroutine, so cancelling the coroutine cancels the HTTP call. Every reply is
 * handled in the same order: an x-sl-guest-uid header is copied into the shared
 * IxmeRioCommon.auth, then the body is decoded on a 2xx status or turned into an error otherwise.
 * The UTM and auth values in IxmeRioCommon at call time therefore decide the URL, and the guest id
 * is kept after the reply.
 */
package cloud.ixmerio.sdk.network

import android.net.Uri

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.IxmeRioCommonNetwork
import cloud.ixmerio.sdk.network.request.IxmeRioShortformCollectionRequest
import cloud.ixmerio.sdk.network.request.IxmeRioShortformRelatedRequest
import cloud.ixmerio.sdk.network.response.IxmeRioErrorResponse
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse
import cloud.ixmerio.sdk.network.response.IxmeRioShortformFilterResponse

import com.google.gson.Gson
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * IxmeRioShortformService의 기본 구현체입니다.
 */
class IxmeRioShortformServiceImpl : IxmeRioShortformService {
    /**
     * Returns the prefix that every endpoint appends its path to. The trailing slash is why
     * callers write paths like shortform/collection without a leading slash. A null accessKey
     * throws NOT_INITIALIZED_ACCESS_KEY before the shorts config is read or any request is built.
     * For an endpoint E and key k the result is E/sdk/v1/k/, with the key inserted as given.
     */
    private suspend fun getBaseShortsUrl(accessKey: String?): String {
        val key = accessKey ?: throw IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_ACCESS_KEY)
        val shortsConfig = IxmeRioNetwork.getSafeShortsConfig()
        return "${shortsConfig.shortformApiEndpoint}/sdk/v1/$key/"
    }

    /**
     * POSTs the request as JSON to shortform/collection and suspends until the reply is decoded or
     * an error is thrown. The caller sees five kinds of failure: NOT_INITIALIZED_ACCESS_KEY from
     * the URL prefix, FAILED_NETWORK when the call itself fails, FAILED_JSON_PARSING when a 2xx
     * body cannot be decoded, an error carrying the HTTP code for non-2xx replies, and
     * UNEXPECTED_ERROR when the reply has no body.
     */
    override suspend fun collection(
        accessKey: String?,
        request: IxmeRioShortformCollectionRequest?
    ): IxmeRioShortformCollectionResponse {
        val method = IxmeRioNetworkModule.Method.POST
        val endpoint = "${getBaseShortsUrl(accessKey)}shortform/collection"
        // Empty, so the request headers are exactly the entries of IxmeRioCommonNetwork.header,
        // merged into a mutable copy of this map when the request is built. putAll lets those
        // shared entries overwrite any entry with the same name here.
        val headers = emptyMap<String, String>()
        // A null request leaves the body null. Plain Gson is used for writing, and by default it
        // leaves null fields out of the JSON, unlike the serializeNulls builders used for reading
        // below.
        val requestBody = request?.let {
            Gson().toJson(it).toRequestBody("application/json; charset=utf-8".toMediaType())
        }
        // The request is built once, outside the coroutine. The block given to provideOkHttpClient
        // reuses its URL, and method.name gives OkHttp the verb string, here POST, together with
        // the JSON body.
        val finalRequest = Request.Builder()
            .url(
                Uri.parse(endpoint).buildUpon().apply {
                    // Each UTM value from IxmeRioCommon is added only when it is non-null and
                    // non-empty, in the order source, medium, campaign, content.
                    // appendQueryParameter encodes the values.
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
            )
            .headers(headers.toMutableMap().apply { putAll(IxmeRioCommonNetwork.header) }.toHeaders())
            .method(method.name, requestBody)
            .build()

        // The coroutine moves to Dispatchers.IO to create the client and enqueue the call. enqueue
        // returns at once and OkHttp delivers the reply on its own threads. Each path through the
        // callbacks below resumes the continuation once.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<IxmeRioShortformCollectionResponse> { cont ->
                val client = provideOkHttpClient {
                    it.proceed(
                        it.request().newBuilder()
                            .header("Content-Type", "application/json;charset=UTF-8")
                            .url(finalRequest.url)
                            .build()
                    )
                }

                val call = client.newCall(finalRequest)
                // This handler is registered before enqueue, so a cancellation that arrives while
                // the request is in flight cancels the OkHttp call. If the coroutine is already
                // cancelled at registration, the handler runs at once. The failure callback that
                // follows cancellation then resumes a cancelled continuation, and kotlinx ignores
                // that resume.
                cont.invokeOnCancellation {
                    call.cancel()
                }
                call.enqueue(object : Callback {
                    // Connection errors, timeouts and cancellation arrive here as IOException and
                    // are wrapped as FAILED_NETWORK, with the original exception as cause.
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(
                            IxmeRioCommonError(
                                IxmeRioCommonErrorData.FAILED_NETWORK,
                                cause = e
                            )
                        )
                    }

                    // Runs for every HTTP status, including 4xx and 5xx, so the guest id header is
                    // taken from error replies as well as successful ones.
                    override fun onResponse(call: Call, response: Response) {
                        // OkHttp looks up header names without regard to case. A value of " abc "
                        // becomes "abc". A value made only of spaces becomes an empty string,
                        // which is not null and is still written.
                        val guestUid = response.headers["x-sl-guest-uid"]?.trim()

                        guestUid?.let {
                            // This only changes an existing auth value. When IxmeRioCommon.auth
                            // is null, copy is skipped and auth stays null.
                            IxmeRioCommon.auth =
                                IxmeRioCommon.auth?.copy(guestUid = it)
                        }
                        // use closes the body once this block ends, on every path. The block
                        // always yields Unit, never null, so the run branch below is reached only
                        // when response.body itself is null.
                        response.body?.use { responseBody ->
                            if (response.isSuccessful) {
                                // isSuccessful covers statuses 200 to 299. A new Gson with
                                // StringNullToEmptyAdapterFactory is built for each reply.
                                // serializeNulls only affects writing, so for this decode the
                                // registered factory is what sets it apart from plain Gson.
                                try {
                                    val nonNullGson: Gson = GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                                        .serializeNulls()
                                        .create()
                                    // string() reads the whole body into memory and can be called
                                    // only once per body. Errors while reading and errors while
                                    // decoding both land in the catch and become
                                    // FAILED_JSON_PARSING.
                                    val body = nonNullGson.fromJson(responseBody.string(), IxmeRioShortformCollectionResponse::class.java)
                                    cont.resume(body)
                                } catch (e: Exception) {
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            IxmeRioCommonErrorData.FAILED_JSON_PARSING,
                                            cause = e
                                        )
                                    )
                                }
                            } else {
                                // A non-2xx body is decoded as IxmeRioErrorResponse so that the
                                // server's message reaches the caller together with the HTTP
                                // status code.
                                try {
                                    val error = GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                                        .serializeNulls()
                                        .create()
                                        .fromJson(responseBody.string(), IxmeRioErrorResponse::class.java)
                                    // Worked case: a 500 reply whose body is valid error JSON
                                    // throws an error with code 500 and that JSON's message.
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            code = response.code,
                                            message = error.message
                                        )
                                    )
                                } catch (e: Exception) {
                                    // Reached when the error body is not JSON or decodes to null.
                                    // Gson returns null for an empty body, and reading message
                                    // from null throws. Example: a 502 reply with an HTML page
                                    // gives code 502, the status line's reason phrase as message,
                                    // and the parse exception as cause.
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            code = response.code,
                                            message = response.message,
                                            cause = e
                                        )
                                    )
                                }
                            }
                        } ?: run {
                            // A reply without a body ends as UNEXPECTED_ERROR. The
                            // NullPointerException is created here only to serve as the cause.
                            cont.resumeWithException(
                                IxmeRioCommonError(
                                    IxmeRioCommonErrorData.UNEXPECTED_ERROR,
                                    cause = NullPointerException()
                                )
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * GETs the filter list from video/edit/filters and decodes it into
     * IxmeRioShortformFilterResponse. The query carries only the UTM values, and the request has
     * no body.
     */
    override suspend fun filters(accessKey: String?): IxmeRioShortformFilterResponse {
        val method = IxmeRioNetworkModule.Method.GET
        val endpoint = "${getBaseShortsUrl(accessKey)}video/edit/filters"
        val headers = emptyMap<String, String>()
        // URL and headers are built the same way as in collection. method is given a null body
        // because OkHttp rejects a GET that has one.
        val finalRequest = Request.Builder()
            .url(
                Uri.parse(endpoint).buildUpon().apply {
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
            )
            .headers(headers.toMutableMap().apply { putAll(IxmeRioCommonNetwork.header) }.toHeaders())
            .method(method.name, null)
            .build()

        // The callbacks below follow collection exactly, but decode
        // IxmeRioShortformFilterResponse.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<IxmeRioShortformFilterResponse> { cont ->
                val client = provideOkHttpClient {
                    it.proceed(
                        it.request().newBuilder()
                            .header("Content-Type", "application/json;charset=UTF-8")
                            .url(finalRequest.url)
                            .build()
                    )
                }

                val call = client.newCall(finalRequest)
                cont.invokeOnCancellation {
                    call.cancel()
                }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(
                            IxmeRioCommonError(
                                IxmeRioCommonErrorData.FAILED_NETWORK,
                                cause = e
                            )
                        )
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val guestUid = response.headers["x-sl-guest-uid"]?.trim()

                        guestUid?.let {
                            IxmeRioCommon.auth =
                                IxmeRioCommon.auth?.copy(guestUid = it)
                        }
                        // For this GET, too, a missing body ends in UNEXPECTED_ERROR rather than
                        // an empty filter response.
                        response.body?.use { responseBody ->
                            if (response.isSuccessful) {
                                try {
                                    val nonNullGson: Gson = GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                                        .serializeNulls()
                                        .create()
                                    val body = nonNullGson.fromJson(responseBody.string(), IxmeRioShortformFilterResponse::class.java)
                                    cont.resume(body)
                                } catch (e: Exception) {
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            IxmeRioCommonErrorData.FAILED_JSON_PARSING,
                                            cause = e
                                        )
                                    )
                                }
                            } else {
                                try {
                                    // The error payload is read with the same Gson setup as the
                                    // success path. A non-2xx reply never yields a filter response
                                    // here.
                                    val error = GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                                        .serializeNulls()
                                        .create()
                                        .fromJson(responseBody.string(), IxmeRioErrorResponse::class.java)
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            code = response.code,
                                            message = error.message
                                        )
                                    )
                                } catch (e: Exception) {
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            code = response.code,
                                            message = response.message,
                                            cause = e
                                        )
                                    )
                                }
                            }
                        } ?: run {
                            cont.resumeWithException(
                                IxmeRioCommonError(
                                    IxmeRioCommonErrorData.UNEXPECTED_ERROR,
                                    cause = NullPointerException()
                                )
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * Fetches shortforms by id with a GET to shortform/ids and returns the same collection
     * response type as collection and related. The ids are sent as one comma-joined query value.
     */
    override suspend fun get(
        accessKey: String?,
        ids: List<String>
    ): IxmeRioShortformCollectionResponse {
        val method = IxmeRioNetworkModule.Method.GET
        val endpoint = "${getBaseShortsUrl(accessKey)}shortform/ids"
        // Empty strings are dropped before joining, so ids a, "", b become "a,b". An empty or
        // all-empty list still sends ids with an empty value, because an empty string is not null.
        // keepEmpty is always sent, as the text true. mapOf keeps insertion order, so ids comes
        // before keepEmpty.
        val queryParams: Map<String, Any?> = mapOf(
            Pair("ids", ids.filter { it.isNotEmpty() }.joinToString(",")),
            Pair("keepEmpty", true),
        )
        val headers = emptyMap<String, String>()
        val finalRequest = Request.Builder()
            .url(
                Uri.parse(endpoint).buildUpon().apply {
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
                    // Only parameters with a value are added to the query
                    for ((key, value) in queryParams) {
                        if (value != null) {
                            // toString turns the Boolean true into the text true. These pairs are
                            // appended after any UTM parameters, so the UTM values lead the query.
                            appendQueryParameter(key, value.toString())
                        }
                    }
                }.build().toString()
            )
            .headers(headers.toMutableMap().apply { putAll(IxmeRioCommonNetwork.header) }.toHeaders())
            .method(method.name, null)
            .build()

        // From here on, the call, cancellation and reply handling match collection, with
        // IxmeRioShortformCollectionResponse as the decoded type.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<IxmeRioShortformCollectionResponse> { cont ->
                val client = provideOkHttpClient {
                    it.proceed(
                        it.request().newBuilder()
                            .header("Content-Type", "application/json;charset=UTF-8")
                            .url(finalRequest.url)
                            .build()
                    )
                }

                val call = client.newCall(finalRequest)
                cont.invokeOnCancellation {
                    call.cancel()
                }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(
                            IxmeRioCommonError(
                                IxmeRioCommonErrorData.FAILED_NETWORK,
                                cause = e
                            )
                        )
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The guest id update runs before the status check here too, so an error
                        // reply can still change IxmeRioCommon.auth.
                        val guestUid = response.headers["x-sl-guest-uid"]?.trim()

                        guestUid?.let {
                            IxmeRioCommon.auth =
                                IxmeRioCommon.auth?.copy(guestUid = it)
                        }
                        response.body?.use { responseBody ->
                            if (response.isSuccessful) {
                                try {
                                    val nonNullGson: Gson = GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                                        .serializeNulls()
                                        .create()
                                    // A 2xx reply whose body cannot be decoded into the collection
                                    // response ends as FAILED_JSON_PARSING, not as an empty list.
                                    val body = nonNullGson.fromJson(responseBody.string(), IxmeRioShortformCollectionResponse::class.java)
                                    cont.resume(body)
                                } catch (e: Exception) {
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            IxmeRioCommonErrorData.FAILED_JSON_PARSING,
                                            cause = e
                                        )
                                    )
                                }
                            } else {
                                try {
                                    val error = GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                                        .serializeNulls()
                                        .create()
                                        .fromJson(responseBody.string(), IxmeRioErrorResponse::class.java)
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            code = response.code,
                                            message = error.message
                                        )
                                    )
                                } catch (e: Exception) {
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            code = response.code,
                                            message = response.message,
                                            cause = e
                                        )
                                    )
                                }
                            }
                        } ?: run {
                            cont.resumeWithException(
                                IxmeRioCommonError(
                                    IxmeRioCommonErrorData.UNEXPECTED_ERROR,
                                    cause = NullPointerException()
                                )
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * POSTs the request as JSON to shortform/related and returns the collection response type.
     * Apart from the path and the request type, it is built and handled like collection.
     */
    override suspend fun related(
        accessKey: String?,
        request: IxmeRioShortformRelatedRequest?
    ): IxmeRioShortformCollectionResponse {
        val method = IxmeRioNetworkModule.Method.POST
        val endpoint = "${getBaseShortsUrl(accessKey)}shortform/related"
        val headers = emptyMap<String, String>()
        // As in collection, a null request yields a null body, and plain Gson leaves null fields
        // out of the JSON.
        val requestBody = request?.let {
            Gson().toJson(it).toRequestBody("application/json; charset=utf-8".toMediaType())
        }
        val finalRequest = Request.Builder()
            .url(
                Uri.parse(endpoint).buildUpon().apply {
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
            )
            .headers(headers.toMutableMap().apply { putAll(IxmeRioCommonNetwork.header) }.toHeaders())
            .method(method.name, requestBody)
            .build()

        // Reply handling repeats collection: the guest id first, then decoding on 2xx, the error
        // payload otherwise, and UNEXPECTED_ERROR when there is no body.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<IxmeRioShortformCollectionResponse> { cont ->
                val client = provideOkHttpClient {
                    it.proceed(
                        it.request().newBuilder()
                            .header("Content-Type", "application/json;charset=UTF-8")
                            .url(finalRequest.url)
                            .build()
                    )
                }

                val call = client.newCall(finalRequest)
                cont.invokeOnCancellation {
                    call.cancel()
                }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(
                            IxmeRioCommonError(
                                IxmeRioCommonErrorData.FAILED_NETWORK,
                                cause = e
                            )
                        )
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The header value is trimmed and applied only when IxmeRioCommon.auth is
                        // already non-null.
                        val guestUid = response.headers["x-sl-guest-uid"]?.trim()

                        guestUid?.let {
                            IxmeRioCommon.auth =
                                IxmeRioCommon.auth?.copy(guestUid = it)
                        }
                        response.body?.use { responseBody ->
                            if (response.isSuccessful) {
                                try {
                                    val nonNullGson: Gson = GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                                        .serializeNulls()
                                        .create()
                                    val body = nonNullGson.fromJson(responseBody.string(), IxmeRioShortformCollectionResponse::class.java)
                                    cont.resume(body)
                                } catch (e: Exception) {
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            IxmeRioCommonErrorData.FAILED_JSON_PARSING,
                                            cause = e
                                        )
                                    )
                                }
                            } else {
                                try {
                                    val error = GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                                        .serializeNulls()
                                        .create()
                                        .fromJson(responseBody.string(), IxmeRioErrorResponse::class.java)
                                    // Only the code and the decoded message are passed on here. No
                                    // cause is attached, unlike the fallback below.
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            code = response.code,
                                            message = error.message
                                        )
                                    )
                                } catch (e: Exception) {
                                    cont.resumeWithException(
                                        IxmeRioCommonError(
                                            code = response.code,
                                            message = response.message,
                                            cause = e
                                        )
                                    )
                                }
                            }
                        } ?: run {
                            // Same empty-body outcome as in the other three methods, so callers
                            // can treat UNEXPECTED_ERROR alike for every endpoint.
                            cont.resumeWithException(
                                IxmeRioCommonError(
                                    IxmeRioCommonErrorData.UNEXPECTED_ERROR,
                                    cause = NullPointerException()
                                )
                            )
                        }
                    }
                })
            }
        }
    }
}
