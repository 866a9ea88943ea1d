package com.meltatec.arch.analytics.presentation

import analytics.Analytics

/** The screen-level side of a screen's analytics (screen views): the same screen analytics. */
typealias AnalyticsPresenter = Analytics
