package co.vellezo.offerwall.core

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.Retrofit

object LogicApiProvider : () -> Any {
    /**
     * Builds the Retrofit for the logic base URL once and caches it; each call creates a new
     * LogicApi proxy.
     */
    override fun invoke(): LogicApi = VellezoCore.aoServer.logicBaseUrl.let { serverUrl ->
        DeviceBridgeGroup.retrofitCache.getOrPut(serverUrl) {
            Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(JsonProvider.json.asConverterFactory(DeviceBridgeGroup.jsonMediaType))
                .client(DeviceBridgeGroup.okHttpClient.value)
                .build()
        }
    }.create(LogicApi::class.java)
}
