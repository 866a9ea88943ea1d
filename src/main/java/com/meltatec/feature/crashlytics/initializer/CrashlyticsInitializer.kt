/*
 * Plants a CrashlyticsTree, built around this initializer, into ErrorLogger when androidx.startup
 * calls create.
 */
package com.meltatec.feature.crashlytics.initializer

import android.content.Context
import app.crashlytics.CrashlyticsProvider
import app.crashlytics.CrashlyticsTree
import logging.ErrorLogger
import androidx.startup.Initializer

class CrashlyticsInitializer : Initializer<Unit> {

    @JvmField
    val lazyTask = lazy(CrashlyticsProvider())

    override fun create(context: Context) {
        ErrorLogger.plant(CrashlyticsTree(this))
    }

    /**
     * An empty list lets androidx.startup run this initializer without first running any other
     * initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
