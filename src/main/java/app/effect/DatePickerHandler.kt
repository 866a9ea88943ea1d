/*
 * Shows a DatePickerDialog seeded from the request, reporting a pick through DatePickedListener
 * and a cancel through CancelListener. A DialogDismissObserver is added to the activity lifecycle
 * and handed to DismissObserverListener, which runs on dismiss.
 */
package app.effect

import android.app.Activity
import android.app.DatePickerDialog
import androidx.appcompat.app.AppCompatActivity
import app.dialog.actions.CancelListener
import app.dialog.actions.DatePickedListener
import app.dialog.actions.DialogDismissObserver
import app.dialog.actions.DismissObserverListener
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.DialogEvent
import java.util.Date

class DatePickerHandler(
    val activity: Activity,
) : EffectHandler<DialogEvent.DatePickerRequest> {
    override suspend fun handle(effect: Effect2) {
        val effectVal = effect as DialogEvent.DatePickerRequest
        // Only AppCompat activities expose the lifecycle used below; any other activity is
        // skipped.
        if(activity !is AppCompatActivity) return
        val dialog = DatePickerDialog(
            activity,
            DatePickedListener(effectVal),
            effectVal.year,
            effectVal.month,
            effectVal.day,
        )
        dialog.setOnCancelListener(CancelListener(effectVal, effectVal))
        // Without a maxDate, future dates are blocked because the limit is the current time.
        dialog.datePicker.maxDate = effectVal.maxDate ?: Date().time
        // minDate is set only when one is given.
        effectVal.minDate?.toLong()?.let {
            dialog.datePicker.minDate = it
        }
        val dismissObserver = DialogDismissObserver(dialog)
        activity.lifecycle.addObserver(dismissObserver)
        dialog.setOnDismissListener(DismissObserverListener(activity,dismissObserver))
        dialog.show()
    }
}
