/*
 * Sends purchase orders to the berry purchase API and retries failed purchases with a retry cap.
 * fetchOrder posts the body as JSON and returns the HTTP status with the message, and submitRetry
 * uses the retry handler's count to decide whether to call fetchOrder again.
 */
package app.berry.order

import app.retry.cache.PurchaseRetryHandler
import com.meltatec.feature.berry.data.BerryAPI
import com.garlatec.android.util.exception.ResponseKnownException
import network.ApiProvider
import okhttp3.RequestBody.Companion.toRequestBody
import purchase.BerryOrder
import purchase.PurchaseApi
import purchase.RetriedPurchase

class BerryOrderRepository(
    private val api: ApiProvider,
    private val query: PurchaseRetryHandler
) : PurchaseApi, ApiProvider by api {

    private val berryApi = api.create(BerryAPI::class.java)

    /**
     * Known error responses become a BerryOrder with the exception's status and detail message;
     * other exceptions propagate to the caller.
     */
    override suspend fun fetchOrder(body: String): BerryOrder {
        return try {
            val request = body.toRequestBody(ApiProvider.MediaTypes.json)
            val response = berryApi.purchase(body = request)
            BerryOrder(response.code(), response.body()?.message)
        } catch (e: ResponseKnownException) {
            BerryOrder(e.statusCode, e.detail?.message)
        }
    }

    override suspend fun submitRetry(purchaseId: String, orderNo: String): RetriedPurchase {
        val result = query.retryPurchase(purchaseId)
        // Stops at the cap: a retryCount of 5 still fetches, 6 gives a null purchase without any
        // network call; orderNo is sent as the request body.
        val purchase = if (result.retryCount > 5) null else fetchOrder(orderNo)
        return RetriedPurchase(purchaseId, result.retryCount, purchase)
    }

}
