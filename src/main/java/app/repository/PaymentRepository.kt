package app.repository

/**
 * The deep link service (implemented by DeepLinkDataSource).
 */
interface PaymentRepository {
    /**
     * Sends the web device id's merge with the signed-in user to the analytics service.
     * All three string arguments are required and non-null, and none of them has a default.
     */
    suspend fun requestPayment(
        deviceId: String,
        apiKey: String,
        userId: String
    )

    /** Builds a deeplink from the link's query parameters; null when the response has none. */
    suspend fun confirmPayment(paymentInfo: Map<String, Any?>): String?
}
