/*
 * Handles the end of billing client setup for one in-app product. On success it looks up the
 * product's details, then checks the user's existing in-app purchases. If the product was already
 * bought, it emits that purchase as JSON and ends the connection; otherwise it starts the purchase
 * flow. Any setup failure shows an error and ends the connection. The client comes from a shared
 * mutable reference, and the activity's viewModel is cast to ErrorViewModel at each use.
 */
package app.billing

import androidx.lifecycle.lifecycleScope
import app.coroutine.launchScoped
import app.error.ErrorViewModel
import app.navigation.ResultEvent
import billing.toJson
import com.meltatec.feature.billing.ui.InAppBillingActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlin.jvm.internal.Ref

class ProductBillingSetupListener(
    private val productId: String,
    private val activity: InAppBillingActivity,
    private val clientRef: Ref.ObjectRef<BillingClient>,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Asks only for the one in-app product named by productId.
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(
                            listOf(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productId)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build()
                            )
                        )
                        .build()
                // The query calls are suspending extensions, so they run in a coroutine tied to
                // the activity's lifecycle. clientRef.element must already be set here, or the !!
                // throws.
                activity.lifecycleScope.launchScoped {
                    val productDetailsResult =
                        clientRef.element!!.queryProductDetails(queryProductDetailsParams)
                    val productDetailsList = productDetailsResult.productDetailsList
                    // Only the first result is used, and a null list and an empty list both lead
                    // to the missing-product error below.
                    val productDetails = productDetailsList?.firstOrNull()

                    if (productDetails == null) {
                        (activity.viewModel as ErrorViewModel).showError(detail = "상품 없음 $productId")
                        // Returning here leaves the client connected.
                        return@launchScoped
                    }

                    val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(
                        BillingClient.ProductType.INAPP
                    ).build()

                    // Fetches every in-app purchase the user holds; the next lines pick the first
                    // one whose products include productId.
                    val pastPurchases =
                        clientRef.element!!.queryPurchasesAsync(queryPurchasesParams)

                    // 이미 구매한 상품인 경우
                    val purchase =
                        pastPurchases.purchasesList.firstOrNull { it.products.any { product -> product == productId } }
                    // An existing purchase is reported instead of being bought again. For example,
                    // a purchase that lists productId among its products is emitted, and the flow
                    // never starts.
                    if (purchase != null) {
                        purchase.let {
                            activity.lifecycleScope.launchScoped {
                                val currentViewModel = activity.viewModel
                                // The purchase goes out as JSON text under the key data in a
                                // ResultEvent, and the connection ends only after the emit
                                // returns.
                                val purchaseJson = it.toJson()
                                (currentViewModel as ErrorViewModel).emit(
                                    ResultEvent(
                                        mapOf("data" to purchaseJson.toString())
                                    )
                                )
                                clientRef.element?.endConnection()
                            }
                        }
                    } else {
                        // 첫 구매인 경우
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(
                                listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .build()
                                )
                            )
                            .build()

                        // The connection stays open here, because the billing library delivers the
                        // flow's outcome to the client's PurchasesUpdatedListener.
                        clientRef.element!!.launchBillingFlow(activity, billingFlowParams)
                    }
                }
            }

            else -> {
                (activity.viewModel as ErrorViewModel).showError(null)
                // Any setup code other than OK shows a generic error and ends the connection if a
                // client is set.
                clientRef.element?.endConnection()
            }
        }
    }

    /**
     * Disconnection is ignored, and nothing here reconnects or reports it.
     */
    override fun onBillingServiceDisconnected() {
    }
}
