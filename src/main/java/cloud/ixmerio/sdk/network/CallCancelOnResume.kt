/*
 * Cancels the wrapped OkHttp call when invoked; the cause is ignored.
 */
package cloud.ixmerio.sdk.network

import okhttp3.Call

internal class CallCancelOnResume(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) { call.cancel() }
}
