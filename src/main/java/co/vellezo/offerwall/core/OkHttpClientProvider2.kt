package co.vellezo.offerwall.core

import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * [OkHttpClient.Builder] 구성 설정
 */
private val okHttpClient = {
    OkHttpClient().newBuilder().apply {
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(10, TimeUnit.SECONDS)
        writeTimeout(10, TimeUnit.SECONDS)
        // Interceptors run in the order added, so ServerErrorInterceptor sees the request after
        // RequestParamsInterceptor rewrites it.
        addInterceptor(RequestParamsInterceptor())
        addInterceptor(ServerErrorInterceptor())
    }.build()
}

/** The Retrofit instances of the SDK's APIs, one per base URL, over one shared HTTP client. */
internal object NetworkClients {
    val retrofitCache = HashMap<String, Retrofit>()
    val jsonMediaType = "application/json".toMediaType()
    val okHttpClient = lazy(co.vellezo.offerwall.core.okHttpClient)
}
