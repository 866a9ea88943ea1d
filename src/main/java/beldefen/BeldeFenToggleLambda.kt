/*
 * Handles the push-agreement tap: when the agreement is off it turns it on at once and shows a
 * toast with today's date, and when it is on it asks for confirmation in a dialog and only after a
 * positive answer turns it off and shows a dated toast.
 */
package beldefen

import app.navigation.DialogEvent
import app.navigation.UiEvent
import com.garlatec.android.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BeldeFenToggleLambda(
    private val viewModel: BeldeFenViewModel,
) {
    suspend operator fun invoke() {
        // The view model's state starts as false until the user flow emits, so a tap before then
        // takes the enabling branch.
        if (!viewModel.beldeFenState.value) {
            viewModel.toggleBeldeFen.execute(true)
            // Today's date in the device's default time zone, as four-digit year, month and day
            // joined by dots, filled into the toast text.
            val current = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Calendar.getInstance().time)
            val text = viewModel.resourceProvider.formatString(
                id = R.string.sms_allow_ok,
                args = arrayOf(current),
            )
            viewModel.screenContext.sendEffect(
                UiEvent.ToastEffect(
                    text = text,
                ),
            )
        } else {
            val positive = viewModel.screenContext.runEffect(
                effect = DialogEvent.DialogParams(
                    titleRes = R.string.push_allow_alert_title,
                    messageRes = R.string.sms_allow_alert_content,
                    positiveTextRes = R.string.ok,
                    negativeTextRes = R.string.cancel,
                ),
            )
            // A negative answer leaves the agreement on and shows no toast.
            if (positive) {
                viewModel.toggleBeldeFen.execute(false)
                val current = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Calendar.getInstance().time)
                val text = viewModel.resourceProvider.formatString(
                    id = R.string.push_allow_delete,
                    args = arrayOf(current),
                )
                viewModel.screenContext.sendEffect(
                    UiEvent.ToastEffect(
                        text = text,
                    ),
                )
            }
        }
    }
}
