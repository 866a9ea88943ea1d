/*
 * Cancels the wrapped OkHttp call when invoked, ignoring the cancellation cause.
 */
package cloud.ixmerio.sdk.network

import okhttp3.Call

internal class InternalResultCancelHandler(val client: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        client.cancel()
    }

}
