/*
 * Draws the overview screen through ScreenNavigation with a screen-view state tied to
 * Screen.OVERVIEW. A one-time coroutine gets that state, and the content is drawn inside
 * trackComposition with the view model's performance tracker.
 */
package app.ui3

import analytics.AnalyticsScreen as Screen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.draw.trackComposition
import app.ui.screen.ScreenNavigation
import app.ui.screen.rememberScreenView

@Composable
fun OverviewScreen(
    viewModel: ViewModelScreen,
) {
    val screenView = rememberScreenView(Screen.OVERVIEW)
    ScreenNavigation.render(
        state = screenView,
        content =
            {
                LaunchedEffect(Unit) {
                    (ShareLaunchCoroutine(screenView))(this)
                }
                trackComposition(viewModel.viewModel23.performanceTracker) {
                    ContentComposable(viewModel)()
                }
            },
    )
}
