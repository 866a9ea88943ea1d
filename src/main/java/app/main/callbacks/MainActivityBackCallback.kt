package app.main.callbacks

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import com.garlatec.android.ui.activity.main.MainActivity

/**
 * Back on the main screen: away from the home tab it returns to home; on home it leaves the app,
 * through the back-press ad screen when that is enabled (which answers exit_app = true when the
 * user chooses to leave).
 */
class MainActivityBackCallback(private val activity: MainActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val viewModel = activity.mainViewModel
        if (viewModel.selectedTabId.value != "home") {
            viewModel.selectTab("home")
            return
        }
        if (viewModel.melmeViaEnabled.value) {
            viewModel.emit(
                NavigationRequest(
                    action = IntentAction.MelmeVia.toString(),
                    callback = ActivityResultCallback { result ->
                        if (result.resultCode == Activity.RESULT_OK &&
                            result.data?.getBooleanExtra("exit_app", false) == true
                        ) {
                            activity.finish()
                        }
                    },
                ),
            )
        } else {
            activity.finish()
        }
    }
}
