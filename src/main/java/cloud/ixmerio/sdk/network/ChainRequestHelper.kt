package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.network.RequestHeaders.withHeader
import okhttp3.Interceptor
import okhttp3.Request

/** Static form of [RequestHeaders.withHeader] for the interceptors written against it. */
internal object ChainRequestHelper {
    /** The chain's request with header [name] added; [parameterName] names the chain argument. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun withHeader(chain: Interceptor.Chain, parameterName: String, name: String, value: String): Request.Builder =
        chain.withHeader(name, value)
}
