package com.meltatec.arch.analytics.presentation

import analytics.Analytics
import analytics.logScreenView

/** Logs the view of the screen bound by [Analytics.bindScreen]; a re-created screen logs none. */
fun Analytics.trackScreenView() {
    if (!isScreenReCreated) logScreenView()
}

/** Logs the view of the bound screen with [params]; a re-created screen logs none. */
fun Analytics.sendScreenEvent(params: Map<String, Any?>? = null) {
    if (!isScreenReCreated) logScreenView(params)
}
