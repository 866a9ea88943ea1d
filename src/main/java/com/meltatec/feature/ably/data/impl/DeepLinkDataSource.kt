/*
 * Sends a synthetic merge event to an Amplitude endpoint for requestPayment, and creates a deep
 * link through an API built from the injected provider for confirmPayment. The Amplitude client is
 * built from the given interceptors only when first used.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.AmplitudeAPI
import com.meltatec.feature.ably.data.api.DeepLinkAPI
import com.google.common.collect.ImmutableSet
import network.ApiProvider
import app.repository.PaymentRepository
import okhttp3.Interceptor

internal class DeepLinkDataSource(
    private val api: ApiProvider,
    interceptors: ImmutableSet<Interceptor>,
) : PaymentRepository, ApiProvider by api {

    private val deepLinkApi = api.createApi(DeepLinkAPI::class.java)

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * client.
     */
    private val amplitudeApiLazy: Lazy<AmplitudeAPI> = lazy { AmplitudeApiProvider(interceptors)() }

    override suspend fun requestPayment(
        deviceId: String,
        apiKey: String,
        userId: String,
    ) {
        // The body holds the api key and a list with one event, whose time is read in epoch
        // milliseconds on each call.
        val data = mapOf(
            "api_key" to apiKey,
            "events" to listOf(
                mapOf(
                    "event_type" to "SEND_SYNTHETIC_MERGE",
                    "device_id" to deviceId,
                    "user_id" to userId,
                    "time" to System.currentTimeMillis(),
                )
            )
        )
        amplitudeApiLazy.value.amplitudeSyntheticMerge(data.toRequestBody())
    }

    override suspend fun confirmPayment(
        paymentInfo: Map<String, Any?>,
    ): String? {
        val deepLinkResponse = deepLinkApi.createDeepLink(paymentInfo.toRequestBody())
        // Returns the response's deeplink field unchanged, which may be null.
        return deepLinkResponse.deeplink
    }

}
