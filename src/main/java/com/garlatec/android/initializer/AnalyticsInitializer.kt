package com.garlatec.android.initializer

import analytics.airbridge.AirbridgeEventTracker
import analytics3.CompositeTracker
import android.content.Context
import androidx.startup.Initializer
import app.analytics6.AnalyticsInitCoroutine
import app.analytics6.AnalyticsInitializerCallback
import app.auth2.UserRepositoryHolder
import app.cart.snapshot.CartSelectionSnapshotManager
import app.config2.RequestSettings
import app.flow2.ContextHolder
import braze.BrazeAnalyticsSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * App start-up step for analytics: the singleton graph fills the fields
 * (AnalyticsInitializerCallback), then the signed-in user is followed and handed to the trackers
 * (AnalyticsInitCoroutine) on the app's own scope, without holding up the start.
 */
class AnalyticsInitializer : Initializer<Unit> {
    lateinit var compositeTracker: CompositeTracker

    lateinit var airbridgeTracker: AirbridgeEventTracker

    lateinit var brazeTracker: BrazeAnalyticsSink

    lateinit var configProvider: RequestSettings

    lateinit var getUserFlow: UserRepositoryHolder

    lateinit var cartSelectionSnapshotCollector: CartSelectionSnapshotManager

    lateinit var coroutineDelegate: ContextHolder

    /** The scope the analytics work runs in; made on first use, after the fields are set. */
    val coroutineScope: Lazy<CoroutineScope> = lazy { CoroutineScope(coroutineDelegate.primaryContext) }

    override fun create(context: Context) {
        val applicationContext = context.applicationContext
        dagger.hilt.android.EntryPointAccessors
            .fromApplication(applicationContext, AnalyticsInitializerCallback::class.java)
            .initialize(this)
        val start = AnalyticsInitCoroutine(this, applicationContext)
        coroutineScope.value.launch { start() }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
