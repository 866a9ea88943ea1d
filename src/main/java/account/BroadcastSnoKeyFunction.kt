package account

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.navigation.ResultEvent
import screen.ScreenViewModel

/**
 * The mobile registration screen's answer: a registered number (RESULT_OK) closes this screen too,
 * handing the verified number on to its caller; leaving it any other way comes back here.
 */
class BroadcastSnoKeyFunction(
    private val viewModel: ScreenViewModel,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.emit(ResultEvent(mapOf("verified_phone_number" to result.data?.getStringExtra("verified_phone_number"))))
        }
    }
}
