/*
 * Connects a Play Billing client and, once setup succeeds, reads the owned one-time (INAPP)
 * purchases in a coroutine on the supplied scope. Each purchase with an order id is serialized
 * with toJson and passed to initializer.billingHelper.submitRetry. Any result that carries an
 * error is reported through initializer.purchaseStore.trackEvent. Exceptions in that pass go to
 * ErrorLogger instead of propagating. A failed setup ends the connection, and a later disconnect
 * is ignored with no reconnect attempt.
 */
package billing

import android.content.Context
import analytics3.AnalyticsContext
import com.meltatec.feature.billing.FailedPurchaseInitializer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import analytics.AnalyticsParam as TrackingProperty
/**
 * Keeps no client between calls, so each start() builds and connects a new BillingClient.
 */
class BillingConnector(
    private val context: Context,
    private val scope: CoroutineScope,
    private val initializer: FailedPurchaseInitializer,
) {

    fun start() {
        val billingClient = BillingClient.newBuilder(context)
            // Nothing is bought through this client: it only reads the purchases already owned.
            .setListener(PurchasesUpdatedListener { _, _ -> })
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build(),
            )
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() = Unit

            // Invoked asynchronously once setup completes, which is why the purchase query starts
            // here and not in start().
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val paramsBuilder = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)

                    // queryPurchasesAsync is a suspend function, so it needs a coroutine;
                    // launching on the caller's scope ties the pass to that scope's lifetime.
                    scope.launch {
                        try {
                            val purchases = billingClient.queryPurchasesAsync(paramsBuilder.build()).purchasesList

                            // Send every owned in-app purchase to the berry repository and track the ones that come back with an error.
                            for (purchase in purchases) {
                                // The order id is the key handed to submitRetry, so a purchase
                                // without one is skipped.
                                val orderId = purchase.orderId ?: continue
                                val result = initializer.billingHelper.submitRetry(
                                    orderId,
                                    purchase.toJson().toString(),
                                )
                                // A result with a null error produces no event.
                                val error = result.error ?: continue
                                // Some values can be null, for example SCREEN when
                                // AnalyticsContext.current is null and PRODUCT_ID when products is
                                // empty.
                                initializer.purchaseStore.trackEvent(
                                    "IN_APP_PURCHASE",
                                    params = mapOf(
                                        TrackingProperty.SCREEN.toPair(AnalyticsContext.current?.screenName),
                                        "CODE" to error.code.toString(),
                                        "MESSAGE" to error.message.toString(),
                                        "PRODUCT_ID" to purchase.products.firstOrNull(),
                                        "ORDER_ID" to purchase.orderId,
                                        "RETRY_COUNT" to result.retryCount,
                                    ),
                                )
                            }
                        } catch (e: Exception) {
                            // The catch wraps the whole loop, so one thrown exception stops the
                            // remaining purchases in this pass.
                            ErrorLogger.log(e)
                        }
                    }
                } else {
                    // Billing Client is not ready.
                    billingClient.endConnection()
                }
            }
        })
    }
}
