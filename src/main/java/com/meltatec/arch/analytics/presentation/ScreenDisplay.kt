package com.meltatec.arch.analytics.presentation

import analytics.Analytics

/** Logs the view of the entered screen: [trackScreenView] under the name the address list uses. */
fun Analytics.displayScreen() = trackScreenView()
