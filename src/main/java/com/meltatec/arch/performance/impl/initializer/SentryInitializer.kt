/*
 * A startup initializer that starts Sentry with sampling settings built from manifest meta-data
 * and fixed per-name tables, then registers activity lifecycle callbacks on the application.
 */
package com.meltatec.arch.performance.impl.initializer

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.measure.MeasurementScope
import app.sentry.SentryOptionsConfigurer
import com.meltatec.arch.performance.startup.MeasurableInitializer
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.AndroidLogger
import sentry.activitytracing.ResourceTraceCallbacks

class SentryInitializer : MeasurableInitializer<Unit>() {

    override fun initialize(measurementScope: MeasurementScope, context: Context) {
        // Read from the app's manifest meta-data, where a missing key gives 0 through
        // Bundle.getFloat, and widened to Double for the configurer.
        val samplingRate = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData.getFloat("io.sentry.traces.sample-rate")
            .toDouble()
        val excludeNames = listOf(
            "DeepLinkActivity",
            "AdActivity",
            "TedPermissionActivity",
            "NotificationTrampolineActivity",
        )
        // Rates keyed by screen or activity name, passed unchanged to SentryOptionsConfigurer
        // along with excludeNames and the manifest rate.
        val transactionSamplingRate = mapOf(
            "PhotoOnboardingActivity" to 10.0,
            "WEBVIEW" to 0.3,
            "WebViewActivity" to 0.3,
            "GOODS_DETAIL" to 0.5,
            "GoodsDetailActivity" to 0.5,
        )
        val options = SentryOptionsConfigurer(
            context,
            excludeNames,
            transactionSamplingRate,
            samplingRate,
        )
        // The cast on the next line requires the context passed in to be the Application instance;
        // otherwise it throws ClassCastException after Sentry has already started.
        SentryAndroid.init(context, AndroidLogger(), options)
        (context as Application).registerActivityLifecycleCallbacks(ResourceTraceCallbacks())
    }

    /**
     * An empty list, so no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out androidx.startup.Initializer<*>>> {
        return emptyList()
    }
}
