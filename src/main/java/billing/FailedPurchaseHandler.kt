/*
 * Declares one callback that receives a FailedPurchaseInitializer.
 */
package billing

import com.meltatec.feature.billing.FailedPurchaseInitializer

interface FailedPurchaseHandler {

    fun handle(initializer: FailedPurchaseInitializer)
}
