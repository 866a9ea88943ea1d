package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun OverviewScreen(
    viewModel: ViewModelScreen,
) {
    val screenView = rememberScreenView(Screen.OVERVIEW)
    ScreenNavigation.ContentComposable(
        screenView = screenView,
        content =
            {
                LaunchedEffect(Unit) {
                    (ShareLaunchCoroutine(screenView))()
                }
                viewModel.overviewViewModel.value.performanceTracker.trackComposition {
                    viewModel.OverviewContent()
                }
            },
    )
}
