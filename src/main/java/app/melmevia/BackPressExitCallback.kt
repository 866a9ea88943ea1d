/*
 * Back-press handler: when invoked, it emits a ResultEvent through the activity's view model, with
 * extras mapping "exit_app" to true.
 */
package app.melmevia

import androidx.activity.OnBackPressedCallback
import app.navigation.ResultEvent
import com.garlatec.android.ui.activity.melmevia.MelmeViaActivity

internal class BackPressExitCallback(private val activity: MelmeViaActivity) :
    Function1<OnBackPressedCallback, Unit> {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.viewModel.emit(ResultEvent(extras = mapOf("exit_app" to true)))
    }
}
