package app.scrollhint

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Remembers which carousels have already played their scroll hint, so each one plays it once.
 */
class ScrollHintStore {
    private val shown = mutableSetOf<Any>()

    /** True the first time it is asked for [key], false after that. */
    fun shouldShowHint(key: Any): Boolean = synchronized(shown) { shown.add(key) }
}

/** The scroll-hint store of the screen; one shared store unless a screen provides its own. */
val LocalScrollHintStore = staticCompositionLocalOf { ScrollHintStore() }
