package com.garlatec.android.ui.activity

import analytics.Analytics
import analytics.AnalyticsScreen
import android.app.Activity

/**
 * Makes [insiderScreen] the current screen of [activity] ([Analytics.bindScreen]); [restored] marks a
 * re-created screen, whose view is not logged again by displayScreen().
 */
fun Analytics.enterScreen(activity: Activity, insiderScreen: AnalyticsScreen, restored: Boolean) =
    bindScreen(activity, insiderScreen, restored)
