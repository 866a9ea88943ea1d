/*
 * Completes a suspended download with the outcome of an OkHttp call. A 2xx body is written to the
 * target file, and that file is returned. Network failures, error statuses and write errors resume
 * the continuation with IxmeRioCommonError. Every response first copies a trimmed guest uid header
 * into the shared IxmeRioCommon.auth.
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
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class DownloadResultCallback(private val result : CancellableContinuation<File>, private val file: File) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        result.resumeWithException(IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_NETWORK, e))
    }

    override fun onResponse(call: Call, response: Response) {
        // This runs before the body is checked, so error responses update the guest uid too; when
        // auth is null, copy yields null and auth stays null.
        response.headers.get("x-sl-guest-uid")?.trim()?.let {
            IxmeRioCommon.auth = IxmeRioCommon.auth?.copy(guestUid = it)
        }
        response.body?.use { body ->
            if(!response.isSuccessful) {
                try {
                    // The body can be read only once. If it is empty, Gson returns null and
                    // json.message throws, which falls back to the HTTP status message.
                    val json = GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                        .serializeNulls()
                        .create().fromJson(body.string(), IxmeRioErrorResponse::class.java)
                    result.resumeWithException(IxmeRioCommonError(response.code, json.message))
                } catch (e : Exception) {
                    result.resumeWithException(IxmeRioCommonError(response.code, response.message, e))
                }
            } else {
                try {
                    // bytes() buffers the whole body in memory before writing, and existing file
                    // content is replaced; any failure becomes UNEXPECTED_ERROR.
                    FileOutputStream(file).use { output ->
                        output.write(body.bytes())
                    }
                    result.resume(file)
                } catch (e: Exception) {
                    result.resumeWithException(
                        IxmeRioCommonError(
                            IxmeRioCommonErrorData.UNEXPECTED_ERROR,
                            e
                        )
                    )
                }
            }
        } ?: kotlin.run {
            result.resumeWithException(IxmeRioCommonError(IxmeRioCommonErrorData.UNEXPECTED_ERROR, NullPointerException()))
        }
    }
}
