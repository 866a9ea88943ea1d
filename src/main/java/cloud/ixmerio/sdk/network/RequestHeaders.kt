/*
 * Extends Interceptor.Chain to copy the current request into a builder with one header appended,
 * keeping any existing values of that name.
 */
package cloud.ixmerio.sdk.network

import okhttp3.Interceptor
import okhttp3.Request

object RequestHeaders {
    fun Interceptor.Chain.withHeader(name: String, value: String): Request.Builder {
        val request = this.request().newBuilder()
        request.addHeader(
            name,
            value
        )
        return request
    }
}
