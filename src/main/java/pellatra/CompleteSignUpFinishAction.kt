/*
 * When invoked, resolves an activity through findActivity, sets an OK result with an empty intent,
 * then finishes that activity.
 */
package pellatra

import android.app.Activity.RESULT_OK
import android.content.Intent
import app.media.findActivity
import com.garlatec.android.ui.activity.sign.AblyCompleteSignUpActivity

class CompleteSignUpFinishAction(private val activity: AblyCompleteSignUpActivity): () -> Unit {
    override fun invoke() {
        val finishedActivity = activity.findActivity()
        finishedActivity.setResult(RESULT_OK, Intent())
        finishedActivity.finish()
    }
}
