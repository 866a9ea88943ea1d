package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.AmplitudeAPI
import interceptor.InterceptorKey
import interceptor.InterceptorRegistry
import app.network.retrofit.RetrofitClientFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class AmplitudeApiProvider(
    private val interceptors: Map<InterceptorKey, @JvmSuppressWildcards Interceptor>,
) : () -> AmplitudeAPI {
    /**
     * Each call builds a new OkHttp client and a new API instance. Nothing is cached between
     * calls.
     */
    override fun invoke(): AmplitudeAPI {
        val builder = RetrofitClientFactory.createRetrofit(
            "https://api2.amplitude.com",
            "2/",
            false
        )

        val okHttpClientBuilder = OkHttpClient.Builder()
        // 20_000 ms is 20 s, and both calls pass the same value.
        okHttpClientBuilder.c(20_000, TimeUnit.MILLISECONDS)
        okHttpClientBuilder.b(20_000, TimeUnit.MILLISECONDS)

        // Adds one entry per item that entriesOf returns for the injected map.
        InterceptorRegistry.entriesOf(interceptors).forEach {
            okHttpClientBuilder.a(it.value)
        }

        builder.a = OkHttpClient(okHttpClientBuilder)
        return builder.b().a(AmplitudeAPI::class.java)
    }
}
