/*
 * Starts an in-app purchase for the product id passed in the intent. On first creation it builds a
 * BillingClient that accepts pending one-time purchases, attaches a purchase-update listener, and
 * starts a connection whose setup listener receives the product id. Both listeners reach the
 * client through one shared holder.
 */
package com.meltatec.feature.billing.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import app.billing.HiltBillingActivity
import app.billing.ProductBillingSetupListener
import app.billing.PurchaseUpdateListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import app.effect3.NoOpStateCallback
import kotlin.jvm.internal.Ref
import app.error.ErrorViewModel

class InAppBillingActivity : HiltBillingActivity() {

    val viewModel: ErrorViewModel by bindViewModel(
        ViewModelLazy(
            ErrorViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras },
        ),
        NoOpStateCallback(),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated from saved state, it finishes instead of building a
        // second client and starting the flow again.
        if (savedInstanceState != null) {
            finish()
            return
        }

        // If the extra is missing, the error goes to the view model and no billing client is
        // created. The activity is not finished here.
        val id = intent.getStringExtra("productId") ?: run {
            viewModel.showError("productId 없음")
            return
        }

        // The holder starts empty because the update listener must be handed to the builder before
        // the client exists. The also call below fills it, so both listeners then see the same
        // client.
        val attachedBillingClient = Ref.ObjectRef<BillingClient>()

        val purchaseUpdateListener = PurchaseUpdateListener(this, attachedBillingClient)
        val billingClient = BillingClient.newBuilder(this)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()
            .also { attachedBillingClient.element = it }

        val billingSetupListener =
            ProductBillingSetupListener(
                id,
                this,
                attachedBillingClient,
            )
        billingClient.startConnection(billingSetupListener)
    }
}
