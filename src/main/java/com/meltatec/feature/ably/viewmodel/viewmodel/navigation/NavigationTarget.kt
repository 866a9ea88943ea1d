package com.meltatec.feature.ably.viewmodel.viewmodel.navigation

/** A screen of the app a view model asks its screen to open (through PhotoPickerEffect.Navigate). */
sealed class NavigationTarget {
    /** The settings screen, named by its screen name. */
    data class Setting(val screenName: String) : NavigationTarget()
}
