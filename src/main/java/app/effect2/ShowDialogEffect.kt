/*
 * Shows a PrimaryAlertDialog for an alert dialog event on the host activity.
 */
package app.effect2

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.alert.PrimaryAlertDialog
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.DialogEvent

class ShowDialogEffect(private val activity: Activity) : EffectHandler<DialogEvent.AlertDialogEvent> {
    override suspend fun handle(effect: Effect2) {
        val dialogEvent = effect as DialogEvent.AlertDialogEvent
        val host = activity as AppCompatActivity
        // The with block makes AlertContent a receiver, so that showDialog, which is resolved
        // against it, can be called on the activity.
        with(PrimaryAlertDialog.AlertContent) {
            host.showDialog(PrimaryAlertDialog(), dialogEvent)
        }
    }
}
