package app.ui.platform

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether the screen is laid out for a tablet. Nothing provides it on phones, so the default is
 * false; a tablet layout provides true.
 */
val LocalIsTablet = staticCompositionLocalOf { false }
