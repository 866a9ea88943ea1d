package nordevex

import com.sdk.growthbook.network.NetworkDispatcher
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Runs the experiment SDK's feature requests with OkHttp; the body text goes to onSuccess, a failed
 * call or a non-2xx answer to onError.
 */
object NordeVexNetworkDispatcher : NetworkDispatcher {
    private val client by lazy { OkHttpClient() }

    override fun consumeGETRequest(request: String, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        val call = try {
            client.newCall(Request.Builder().url(request).get().build())
        } catch (e: IllegalArgumentException) {
            onError(e)
            return
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = onError(e)

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (it.isSuccessful) onSuccess(it.body?.string().orEmpty())
                    else onError(IOException("HTTP ${it.code}"))
                }
            }
        })
    }
}
