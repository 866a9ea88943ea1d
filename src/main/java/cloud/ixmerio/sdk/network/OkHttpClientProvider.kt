package cloud.ixmerio.sdk.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.HttpUrl
import okhttp3.Response

/** A client for one SDK request, with [interceptor] setting that request's headers. */
internal fun provideOkHttpClient(interceptor: Interceptor): OkHttpClient =
    OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .build()

/** Sends this request to [url] and sets header [name] on the response (see [HeaderInterceptorHelper]). */
internal fun Request.Builder.proceedWithHeader(url: HttpUrl, chain: Interceptor.Chain, name: String, value: String): Response =
    HeaderInterceptorHelper.proceedWithHeader(this, url, chain, name, value)
