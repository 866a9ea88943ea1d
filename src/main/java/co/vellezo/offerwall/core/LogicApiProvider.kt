package co.vellezo.offerwall.core

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.Retrofit

internal object LogicApiProvider : () -> Any {
    /**
     * Builds the Retrofit for the logic base URL once and caches it; each call creates a new
     * LogicListService proxy.
     */
    override fun invoke(): LogicListService = VellezoCore.aoServer.logicBaseUrl.let { serverUrl ->
        NetworkClients.retrofitCache.getOrPut(serverUrl) {
            Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(CoreJsonSettings.json.asConverterFactory(NetworkClients.jsonMediaType))
                .client(NetworkClients.okHttpClient.value)
                .build()
        }
    }.create(LogicListService::class.java)
}
