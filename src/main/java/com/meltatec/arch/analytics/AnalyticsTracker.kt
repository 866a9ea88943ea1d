package com.meltatec.arch.analytics

import analytics.Analytics
import analytics.AnalyticsEvent

/** A screen's event tracker: the app's screen analytics. */
typealias AnalyticsTracker = Analytics

// The forms the view models call with the parameters second; each sends the event like the member
// of the same name.

fun Analytics.logEvent(event: AnalyticsEvent, params: Map<String, Any?>?, flags: Int = 39) =
    trackEventObject(event, flags, params)

fun Analytics.logEvent(event: AnalyticsEvent, properties: Map<String, Any?>?) =
    trackEventObject(event, params = properties)

/** An event with its analytics parameters and the parameters only the app's own log gets. */
fun Analytics.logEvent(event: AnalyticsEvent, analytics: Map<String, Any?>?, inhouse: Map<String, Any?>?) =
    trackEventObject(event, params = analytics, ablyOnlyLog = inhouse)

fun Analytics.track(event: AnalyticsEvent, params: Map<String, Any?>?, flags: Int = 39) =
    trackEventObject(event, flags, params)

fun Analytics.track(event: String, params: Map<String, Any?>?, flags: Int = 39) =
    trackEvent(event, flags, params)

fun Analytics.trackEvent(event: AnalyticsEvent, params: Map<String, Any?>?, flags: Int = 39) =
    trackEventObject(event, flags, params)

/** A click: the event with its parameters, sent to every channel. */
fun Analytics.sendClick(event: AnalyticsEvent, params: Map<String, Any?>? = null) =
    trackEventObject(event, params = params)

/** A standard category event (sign-in, sign-out, ...) sent under its category name. */
fun Analytics.trackCategory(category: String, flags: Int = 39, params: Map<String, Any?>? = null) =
    trackEvent(category, flags, params)
