/*
 * Handles the outcome of a purchase flow. On success, each returned purchase is emitted as JSON
 * under the key data in a ResultEvent on the activity's ErrorViewModel, and then the shared
 * client's connection is ended. Any other outcome shows a generic error and ends the connection.
 */
package app.billing

import androidx.lifecycle.lifecycleScope
import app.coroutine.launchScoped
import app.error.ErrorViewModel
import app.navigation.ResultEvent
import billing.toJson
import com.meltatec.feature.billing.ui.InAppBillingActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlin.jvm.internal.Ref

class PurchaseUpdateListener(
    private val activity: InAppBillingActivity,
    private val clientRef: Ref.ObjectRef<BillingClient>,
) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: List<Purchase>?
    ) {
        when {
            // An OK code with a null list is treated as a failure by the else branch.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null -> {
                // Handle successful purchase
                list.forEach { purchase ->
                    activity.lifecycleScope.launchScoped {
                        val currentViewModel = activity.viewModel
                        val purchaseJson = purchase.toJson()
                        (currentViewModel as ErrorViewModel).emit(ResultEvent(mapOf("data" to purchaseJson.toString())))
                        // Each purchase's coroutine ends the connection after its own emit.
                        clientRef.element?.endConnection()
                    }
                }
            }

            else -> {
                val currentViewModel = activity.viewModel
                (currentViewModel as ErrorViewModel).showError(null)
                // Handle other purchase responses, such as errors
                clientRef.element?.endConnection()
            }
        }
    }
}
