package network

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import java.io.File

/**
 * Creates the Retrofit services of the backend and runs their calls off the main thread.
 * Repositories take one and usually delegate to it (`ApiProvider by api`), so the members are
 * reached under several names.
 */
interface ApiProvider {

    /** Creates the Retrofit implementation of [inter]. */
    fun <T> createApi(inter: Class<T>): T

    fun <T> createService(service: Class<T>): T = createApi(service)

    fun <T> getService(service: Class<T>): T = createApi(service)

    fun <T> create(service: Class<T>): T = createApi(service)

    fun <T> get(service: Class<T>): T = createApi(service)

    /** Runs a request on the IO dispatcher and returns its result; failures reach the caller. */
    suspend fun <T> runOnCoroutine(function: suspend () -> T): T =
        withContext(Dispatchers.IO) { function() }

    suspend fun <T> withDispatcher(block: suspend () -> T): T = runOnCoroutine(block)

    suspend fun <T> execute(call: suspend () -> T): T = runOnCoroutine(call)

    suspend fun <T> executeInApi(block: suspend () -> T): T = runOnCoroutine(block)

    suspend fun <T> executeRequest(block: suspend () -> T): T = runOnCoroutine(block)

    suspend fun <T> executeWith(block: suspend () -> T): T = runOnCoroutine(block)

    suspend fun <T> runOnIo(block: suspend () -> T): T = runOnCoroutine(block)

    suspend fun <T> runSuspend(block: suspend () -> T): T = runOnCoroutine(block)

    suspend fun <T> runSuspending(block: suspend () -> T): T = runOnCoroutine(block)

    suspend fun <T> runRequest(block: suspend () -> T): T = runOnCoroutine(block)

    suspend fun <T> runWithCoroutine(block: suspend () -> T): T = runOnCoroutine(block)

    /** The map as a JSON request body. */
    fun Map<String, Any?>.toRequestBody(): RequestBody =
        Gson().toJson(this).toRequestBody(MediaTypes.json)

    fun Map<String, Any?>.asRequestBody(): RequestBody = toRequestBody()

    fun createRequestBody(params: Map<String, Any?>): RequestBody = params.toRequestBody()

    fun createRequestBody(key: String, path: String): MultipartBody.Part = toMultipartPart(key, path)

    /** The file at [path] as the multipart part named [key]. */
    fun toMultipartPart(key: String, path: String): MultipartBody.Part {
        val file = File(path)
        return MultipartBody.Part.createFormData(key, file.name, file.asRequestBody(MediaTypes.of(file)))
    }

    fun createFilePart(key: String, path: String): MultipartBody.Part = toMultipartPart(key, path)

    object MediaTypes {
        @JvmField
        val json: MediaType = "application/json; charset=utf-8".toMediaType()

        @JvmField
        val octetStream: MediaType = "application/octet-stream".toMediaType()

        fun of(file: File): MediaType = when (file.extension.lowercase()) {
            "jpg", "jpeg" -> "image/jpeg".toMediaType()
            "png" -> "image/png".toMediaType()
            "gif" -> "image/gif".toMediaType()
            "webp" -> "image/webp".toMediaType()
            "mp4" -> "video/mp4".toMediaType()
            else -> octetStream
        }
    }
}

/** The ApiProvider over one Retrofit instance (the backend's base URL and client). */
class RetrofitApiProvider(private val retrofit: Retrofit) : ApiProvider {
    override fun <T> createApi(inter: Class<T>): T = retrofit.create(inter)
}
