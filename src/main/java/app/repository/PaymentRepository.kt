package app.repository

import java.util.LinkedHashMap

interface PaymentRepository {
    /**
     * All three string arguments are required and non-null, and none of them has a default.
     */
    suspend fun prepareKakaoMoneyPayment(
        orderId: String,
        purchaseProduct: String,
        couponReferrer: String
    ): Any?

    suspend fun fetchKakaoMoneyPaymentResult(paymentData: LinkedHashMap<*, *>): Any?
}
