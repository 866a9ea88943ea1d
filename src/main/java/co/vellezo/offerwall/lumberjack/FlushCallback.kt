/*
 * Turns an OkHttp callback into the outcome of a suspended sendEvents. Network failures and
 * non-2xx responses resume it with an IOException, and a 2xx response resumes it normally.
 */
package co.vellezo.offerwall.lumberjack

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class FlushCallback(private val continuation: CancellableContinuation<Unit>) :
    Callback {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response, and with it the body, on every branch.
        response.use {
            if (response.isSuccessful) {
                continuation.resume(Unit)
            } else {
                // The error body text goes into the exception message; a null body gives Unknown
                // error instead.
                val errorMessage =
                    response.body?.string() ?: "Unknown error"
                continuation.resumeWithException(
                    IOException(
                        String.format(
                            "Failed to flush data to the server : %s",
                            errorMessage
                        )
                    )
                )
            }
        }
    }
}
