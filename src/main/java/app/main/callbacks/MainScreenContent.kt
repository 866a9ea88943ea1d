/*
 * Renders the main activity's Compose content inside the app's shared providers when invoked as a
 * composable.
 */
package app.main.callbacks

import androidx.compose.runtime.Composable
import app.ui2.AppProviders
import com.garlatec.android.ui.activity.main.MainActivity

class MainScreenContent(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() = AppProviders.Providers {
        MainActivityContent(mainActivity)
    }
}
