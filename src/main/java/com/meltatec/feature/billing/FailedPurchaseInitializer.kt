package com.meltatec.feature.billing

import android.content.Context
import analytics3.CompositeTracker
import androidx.startup.Initializer
import app.flow2.ContextHolder
import billing.BillingConnector
import billing.FailedPurchaseHandler
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import purchase.PurchaseApi

/**
 * Startup step that sets its injected fields and then starts handling failed purchases in the
 * background.
 */
class FailedPurchaseInitializer : Initializer<Unit> {
    @Inject
    lateinit var billingHelper: PurchaseApi

    @Inject
    lateinit var purchaseStore: CompositeTracker

    @Inject
    lateinit var coroutineDelegate: ContextHolder

    override fun create(context: Context) {
        val applicationContext = context.applicationContext ?: error("applicationContext")
        // The lateinit fields below are read immediately after this call, so they must be set by
        // then or reading them throws.
        EntryPointAccessors.fromApplication(applicationContext, FailedPurchaseHandler::class.java).handle(this)
        val scope = CoroutineScope(coroutineDelegate.primaryContext)
        // start returns at once (the purchases are queried and resent in the scope once billing
        // connects), so create() does not wait for the failed purchases to be handled.
        BillingConnector(context, scope, this).start()
    }

    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
