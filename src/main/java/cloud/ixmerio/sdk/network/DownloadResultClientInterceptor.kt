/*
 * Runs each download client call through withHeader and proceedWithHeader with a JSON Content-Type
 * header, giving proceedWithHeader the URL of the request captured at construction.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.network.RequestHeaders.withHeader
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class DownloadResultClientInterceptor(private val request: Request) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.withHeader("Content-Type", "application/json;charset=UTF-8")
            .proceedWithHeader(request.url, chain, "Content-Type", "application/json;charset=UTF-8")
    }

}
