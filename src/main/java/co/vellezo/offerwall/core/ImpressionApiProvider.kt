/*
 * Builds a PostbackApi proxy on the postback base URL, taking its Retrofit from the per-URL cache
 * shared by the API providers.
 */
package co.vellezo.offerwall.core

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.Retrofit

internal object ImpressionApiProvider : () -> Any {
    /**
     * If this URL matches another provider's base URL, the cached Retrofit is reused.
     */
    override fun invoke(): PostbackApi = VellezoCore.aoServer.postbackBaseUrl.let { serverUrl ->
        NetworkClients.retrofitCache.getOrPut(serverUrl) {
            Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(CoreJsonSettings.json.asConverterFactory(NetworkClients.jsonMediaType))
                .client(NetworkClients.okHttpClient.value)
                .build()
        }
    }.create(PostbackApi::class.java)
}
