/*
 * Receives the SMS consent activity result and hands the message's first digit run to the helper's
 * code callback.
 */
package app.auth3

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsCodeListener(
    private val parent: SmsConsentHelper,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result?.resultCode != Activity.RESULT_OK) return
        // A message like "Code 4821, valid 3 min" yields "4821"; one without digits yields an
        // empty string.
        result.data
            ?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            ?.let { message: String ->
                val code = Regex("(\\d+)").find(message)?.value.orEmpty()
                parent.codeCallback?.invoke(code)
                // Cleared so each callback is invoked once.
                parent.codeCallback = null
            }
    }
}
