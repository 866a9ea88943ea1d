package account

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.navigation.ResultEvent
import screen.ScreenViewModel

/**
 * The password registration's answer: only RESULT_OK closes this screen too; leaving the password
 * screen any other way comes back here with nothing sent.
 */
class PasswordRegisterCallback(
    private val viewModel: ScreenViewModel,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.emit(ResultEvent(emptyMap()))
        }
    }
}
