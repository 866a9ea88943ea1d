/*
 * Sends HTTP requests through OkHttp and turns the responses into Kotlin values or files. For each
 * request the code parses the endpoint, appends the UTM values held by IxmeRioCommon and the
 * caller's non-null queries, builds a Request, and runs it on Dispatchers.IO. JSON, multipart and
 * config requests go to internalResult, which decodes the body with Gson into the reified type.
 * Downloads go to downloadResult, which streams the body into a file. Every execution creates its
 * own OkHttpClient and Gson instance, and the object keeps no state of its own.
 */
package cloud.ixmerio.sdk.network

import android.net.Uri

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonNetwork

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.io.IOException

import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal object IxmeRioNetworkModule {

    /**
     * Turns requestBodyData into a JSON body with Gson, for example mapOf("a" to 1) becomes
     * {"a":1}, then hands it to internalCall. A null requestBodyData means the request has no
     * body.
     */
    internal suspend inline fun <reified T> call(
        method: Method,
        endpoint: String,
        requestBodyData: Any? = null,
        queries: Map<String, Any?>? = null,
        headers: Map<String, String> = emptyMap()
    ): T {
        // OkHttp's Request.Builder.method rejects a body on GET and a missing body on POST or PUT,
        // so the pairing of method and requestBodyData has to match.
        val requestBody =
            if (requestBodyData != null) Gson().toJson(requestBodyData).toRequestBody("application/json; charset=utf-8".toMediaType()) else null

        return internalCall<T>(
            endpoint = endpoint,
            method = method,
            requestBody = requestBody,
            queries = queries,
            headers = headers
        )
    }

    /**
     * Runs a GET on endpoint and writes the response into savedFile, or into a file under the
     * cache directory when savedFile is null.
     */
    suspend inline fun download(
        endpoint: String,
        savedFile: File? = null,
        queries: Map<String, Any?>? = null,
        headers: Map<String, String> = emptyMap()
    ): File {
        // Downloads are sent without the custom or common headers
        val request: Request = Request.Builder()
            .url(
                Uri.parse(endpoint).buildUpon().apply {
                    if (!IxmeRioCommon.getUtmSource().isNullOrEmpty()) {
                        appendQueryParameter(
                            "utm_source",
                            IxmeRioCommon.getUtmSource()
                        )
                    }
                    if (!IxmeRioCommon.getUtmMedium().isNullOrEmpty()) {
                        appendQueryParameter(
                            "utm_medium",
                            IxmeRioCommon.getUtmMedium()
                        )
                    }
                    if (!IxmeRioCommon.getUtmCampaign().isNullOrEmpty()) {
                        appendQueryParameter(
                            "utm_campaign",
                            IxmeRioCommon.getUtmCampaign()
                        )
                    }
                    if (!IxmeRioCommon.getUtmContent().isNullOrEmpty()) {
                        appendQueryParameter(
                            "utm_content",
                            IxmeRioCommon.getUtmContent()
                        )
                    }
                    // Entries with a null value are dropped, and the rest are sent as toString().
                    // A key that repeats a UTM name is appended as a second value and does not
                    // replace the first.
                    queries?.forEach { (key, value) ->
                        value?.let { appendQueryParameter(key, it.toString()) }
                    }
                }.build().toString())
            .method(Method.GET.name, null)
            .build()

        // Falls back to the cache directory, named after the last path segment or the current time
        val cacheFile = savedFile ?: File(
            IxmeRioCommon.getCacheDirectory(IxmeRioCommon.atomicContext.get()!!).absolutePath,
            (Uri.parse(endpoint).lastPathSegment ?: System.currentTimeMillis().toString())
        )

        // When savedFile is null, atomicContext must already hold a context, because the !! above
        // throws NullPointerException otherwise.
        return request.downloadResult(cacheFile)
    }

    private suspend inline fun Request.downloadResult(file: File): File {
        // execute() blocks the thread, so the call is moved to the IO dispatcher, and the
        // suspending caller only resumes once the file is written or an exception is thrown.
        return withContext(Dispatchers.IO) {
            // A non-successful status code throws IOException. A response without a body leaves the
            // file untouched, and the file is still returned.
            OkHttpClient().newCall(this@downloadResult).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                // outputStream() truncates an existing file, so a file left from an earlier
                // download is replaced rather than appended to.
                response.body?.byteStream()?.use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
            }
            // The result is the same File object that was passed in, so callers can also keep
            // using their own reference.
            file
        }
    }

    /**
     * Shared by call, and it builds the request the same way as multipartCall, only with the
     * caller's method instead of a fixed POST.
     */
    private suspend inline fun <reified T> internalCall(
        endpoint: String,
        method: Method,
        requestBody: RequestBody?,
        queries: Map<String, Any?>? = null,
        headers: Map<String, String> = emptyMap()
    ): T {
        // UTM parameters and non-null queries go into the URL; the common headers are merged over the given ones
        val request: Request = Request.Builder()
            .url(
                Uri.parse(endpoint).buildUpon().apply {
                    // The UTM getters are read on every request, so a change made in IxmeRioCommon
                    // takes effect from the next call onward.
                    if (!IxmeRioCommon.getUtmSource().isNullOrEmpty()) {
                        appendQueryParameter(
                            "utm_source",
                            IxmeRioCommon.getUtmSource()
                        )
                    }
                    if (!IxmeRioCommon.getUtmMedium().isNullOrEmpty()) {
                        appendQueryParameter(
                            "utm_medium",
                            IxmeRioCommon.getUtmMedium()
                        )
                    }
                    if (!IxmeRioCommon.getUtmCampaign().isNullOrEmpty()) {
                        appendQueryParameter(
                            "utm_campaign",
                            IxmeRioCommon.getUtmCampaign()
                        )
                    }
                    if (!IxmeRioCommon.getUtmContent().isNullOrEmpty()) {
                        appendQueryParameter(
                            "utm_content",
                            IxmeRioCommon.getUtmContent()
                        )
                    }
                    queries?.forEach { (key, value) ->
                        value?.let { appendQueryParameter(key, it.toString()) }
                    }
                }.build().toString())
            .headers(headers.toMutableMap().apply { putAll(IxmeRioCommonNetwork.header) }.toHeaders())
            .method(method.name, requestBody)
            .build()

        // The response is parsed into the same reified T that the caller asked for.
        return request.internalResult<T>()
    }

    private suspend inline fun <reified T> Request.internalResult(): T {
        return withContext(Dispatchers.IO) {
            // A non-successful status code throws IOException. T::class.java carries no type
            // arguments, so a generic T such as a List is read with Gson's default element types.
            // A missing or empty body throws IOException unless T is nullable.
            OkHttpClient().newCall(this@internalResult).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                // string() reads the whole body into memory in one go, and use closes the response
                // afterwards.
                val result: T? = Gson().fromJson(response.body?.string(), T::class.java)
                // null !is T is evaluated against the reified T. For T = User it is true, so a
                // null result throws, while for T = User? the null is returned.
                if (result == null && null !is T) throw IOException("Empty response body")
                result as T
            }
        }
    }

    /**
     * Always sent as POST with a body that the caller builds, such as a multipart body. It gets
     * the same URL, UTM and header handling as internalCall.
     */
    suspend inline fun <reified T> multipartCall(
        endpoint: String,
        requestBody: RequestBody?,
        queries: Map<String, Any?>? = null,
        headers: Map<String, String> = emptyMap()
    ): T {
        val request: Request = Request.Builder()
            .url(
                Uri.parse(endpoint).buildUpon().apply {
                    if (!IxmeRioCommon.getUtmSource().isNullOrEmpty()) {
                        appendQueryParameter(
                            "utm_source",
                            IxmeRioCommon.getUtmSource()
                        )
                    }
                    if (!IxmeRioCommon.getUtmMedium().isNullOrEmpty()) {
                        appendQueryParameter(
                            "utm_medium",
                            IxmeRioCommon.getUtmMedium()
                        )
                    }
                    if (!IxmeRioCommon.getUtmCampaign().isNullOrEmpty()) {
                        appendQueryParameter(
                            "utm_campaign",
                            IxmeRioCommon.getUtmCampaign()
                        )
                    }
                    if (!IxmeRioCommon.getUtmContent().isNullOrEmpty()) {
                        appendQueryParameter(
                            "utm_content",
                            IxmeRioCommon.getUtmContent()
                        )
                    }
                    queries?.forEach { (key, value) ->
                        value?.let { appendQueryParameter(key, it.toString()) }
                    }
                }.build().toString())
            .headers(headers.toMutableMap().apply { putAll(IxmeRioCommonNetwork.header) }.toHeaders())
            .method(Method.POST.name, requestBody)
            .build()

        return request.internalResult<T>()
    }

    internal suspend inline fun <reified T> configInitializedSetting(
        accessKey: String,
        endpoint: String
    ): T {
        // The base comes from the system property ixmerio.config.url, or from the built-in default
        // when that property is unset. accessKey and endpoint are joined to it as given, for
        // example "k1" and "init" give base + "/k1/init". This request gets no UTM parameters, no
        // queries and no headers.
        val request: Request = Request.Builder()
            .url(Uri.parse(System.getProperty("ixmerio.config.url", "https://config.ixmerio.cloud") + "/${accessKey}/${endpoint}").buildUpon().build().toString())
            .method(Method.GET.name, null)
            .build()

        return request.internalResult<T>()
    }

    /**
     * Each constant's name is passed to OkHttp as the HTTP method string.
     */
    enum class Method {
        GET,
        POST,
        PUT,
        DELETE
    }

}
