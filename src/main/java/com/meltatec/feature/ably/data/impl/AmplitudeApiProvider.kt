/*
 * Builds a Retrofit-backed AmplitudeAPI on each invocation, using a fresh OkHttp client with
 * 20-second connect and read timeouts and the injected interceptors.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.AmplitudeAPI
import app.network.retrofit.RetrofitClientFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class AmplitudeApiProvider(
    private val interceptors: Set<@JvmSuppressWildcards Interceptor>,
) : () -> AmplitudeAPI {
    override fun invoke(): AmplitudeAPI {
        val builder = RetrofitClientFactory.createRetrofit(
            "https://api2.amplitude.com",
            "2/",
            false
        )

        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.connectTimeout(20_000, TimeUnit.MILLISECONDS)
        okHttpClientBuilder.readTimeout(20_000, TimeUnit.MILLISECONDS)

        // Adds each injected interceptor, in the set's order.
        interceptors.forEach {
            okHttpClientBuilder.addInterceptor(it)
        }

        // Retrofit uses the client last set on its builder, so this one, with its timeouts and
        // interceptors, serves the calls of the created API.
        builder.client(okHttpClientBuilder.build())
        return builder.build().create(AmplitudeAPI::class.java)
    }
}
