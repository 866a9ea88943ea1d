package co.vellezo.offerwall.core

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.Retrofit

object AdApiProvider : () -> Any {
    /**
     * Builds the Retrofit for the ad base URL once and caches it; each call creates a new AdApi
     * proxy.
     */
    override fun invoke(): AdApi = VellezoCore.aoServer.adBaseUrl.let { serverUrl ->
        DeviceBridgeGroup.retrofitCache.getOrPut(serverUrl) {
            Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(JsonProvider.json.asConverterFactory(DeviceBridgeGroup.jsonMediaType))
                .client(DeviceBridgeGroup.okHttpClient.value)
                .build()
        }
    }.create(AdApi::class.java)
}
