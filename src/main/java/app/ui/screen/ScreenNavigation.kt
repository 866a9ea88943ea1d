package app.ui.screen

import analytics.Analytics
import analytics.AnalyticsScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Draws a screen's content and logs the screen's view through the screen's tracker. */
object ScreenNavigation {
    /** The tracker of the screen being composed; the fragment or activity that hosts it provides it. */
    val LocalScreenAnalytics = staticCompositionLocalOf<Analytics> { error("No screen analytics provided") }

    /**
     * Logs [state]'s view once per key (unless the screen sends its own, [ScreenKey.sendsOwnView])
     * and makes it the current screen again each time the host resumes, then draws [content].
     */
    @JvmStatic
    @Composable
    fun render(state: ScreenKey, content: @Composable () -> Unit) {
        val owner = LocalLifecycleOwner.current
        // A screen that sends its own view is only bound here, as the first commit's screens whose
        // view carries parameters bind the screen and then send the view themselves. Bound when the
        // content is first applied, before any effect coroutine runs (the content's own, and those
        // composed before this, such as a list sending its view), so no view goes out under the
        // screen shown before this one.
        DisposableEffect(state) {
            state.analytics.trackScreen(owner, state.name, isReCreated = state.sendsOwnView)
            onDispose { }
        }
        content()
    }
}

/**
 * The key of the screen named [key] (a list's own screen name), logged through the host's tracker:
 * the list sends its view itself ([ScreenKey.send]) once its first page is known.
 */
@Composable
fun ScreenNavigation.rememberScreen(key: String): ScreenKey {
    val analytics = ScreenNavigation.LocalScreenAnalytics.current
    return remember(key, analytics) { ScreenKey(key, analytics, sendsOwnView = true) }
}

/** The key of [screen]'s view, logged through the tracker that the host provides. */
@Composable
fun rememberScreenView(screen: AnalyticsScreen): ScreenKey {
    val analytics = ScreenNavigation.LocalScreenAnalytics.current
    return remember(screen, analytics) { ScreenKey(screen.name, analytics) }
}
