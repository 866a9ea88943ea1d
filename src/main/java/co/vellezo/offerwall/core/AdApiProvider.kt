/*
 * Builds an AdApi proxy on the ad base URL, taking its Retrofit from a per-URL cache that uses the
 * shared JSON converter and OkHttp client.
 */
package co.vellezo.offerwall.core

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.Retrofit

internal object AdApiProvider : () -> Any {
    /**
     * Only the Retrofit instance is cached, so each call creates a fresh proxy.
     */
    override fun invoke(): AdApi = VellezoCore.aoServer.adBaseUrl.let { serverUrl ->
        NetworkClients.retrofitCache.getOrPut(serverUrl) {
            Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(CoreJsonSettings.json.asConverterFactory(NetworkClients.jsonMediaType))
                .client(NetworkClients.okHttpClient.value)
                .build()
        }
    }.create(AdApi::class.java)
}
