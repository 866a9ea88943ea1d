/*
 * Interceptor for configInitializedSettingResult that returns HeaderInterceptorHelper's Response,
 * given ChainRequestHelper.withHeader's result, the chain, the JSON Content-Type pair and the
 * constructor request's URL rather than the chain's.
 */
package cloud.ixmerio.sdk.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal class ConfigHeaderInterceptor(private val request: Request) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return HeaderInterceptorHelper.proceedWithHeader(
            ChainRequestHelper.withHeader(chain, "chain", "Content-Type", "application/json;charset=UTF-8"),
            request.url,
            chain,
            "Content-Type",
            "application/json;charset=UTF-8"
        )
    }
}
