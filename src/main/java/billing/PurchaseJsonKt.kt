/*
 * Copies selected Purchase fields into a flat JSONObject, which BillingConnector sends to
 * submitRetry as a string.
 */
package billing

import com.android.billingclient.api.Purchase
import org.json.JSONObject

fun Purchase.toJson(): JSONObject {
    val json = JSONObject()
    json.put("orderId", orderId)
    json.put("packageName", packageName)
    // Only the first product id is kept, and first() throws when products is empty.
    json.put("productId", products.first())
    json.put("purchaseTime", purchaseTime)
    json.put("purchaseState", purchaseState)
    json.put("purchaseToken", purchaseToken)
    json.put("quantity", quantity)
    json.put("acknowledged", isAcknowledged)
    return json
}
