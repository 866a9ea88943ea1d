package app.ui2

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The screen's event hub (HomeFragment provides its own); its events tell open popups and
 * tooltips to close. Outside a provider, a hub of its own that nothing sends to.
 */
val LocalEventHub = staticCompositionLocalOf { EventHub() }
