package com.meltatec.feature.billing

import android.content.Context
import billing.FailedPurchaseHandler
import coroutine.CoroutineDelegate
import app.outfit.action.EntryPointLookup
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import purchase.PurchaseApi
import startup.BannerStepsCallback
import store.PurchaseManager

/**
 * Startup step that sets its injected fields and then starts handling failed purchases in the
 * background.
 */
class FailedPurchaseInitializer : BannerStepsCallback<Unit> {
    @Inject
    lateinit var billingHelper: PurchaseApi

    @Inject
    lateinit var purchaseStore: PurchaseManager

    @Inject
    lateinit var coroutineDelegate: CoroutineDelegate

    override fun create(context: Context) {
        val applicationContext = context.applicationContext ?: error("applicationContext")
        // The lateinit fields below are read immediately after this call, so they must be set by
        // then or reading them throws.
        EntryPointLookup.get(applicationContext, FailedPurchaseHandler::class.java).handle(this)
        val scope = CoroutineScope(coroutineDelegate.primaryContext)
        // launch returns at once, so create() does not wait for the failed purchases to be
        // handled.
        scope.launch { handleFailedPurchases(context, purchaseStore, billingHelper) }
    }

    override fun dependencies() = emptyList<Class<out BannerStepsCallback<*>>>()
}
