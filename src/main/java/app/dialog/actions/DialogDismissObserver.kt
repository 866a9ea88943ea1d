/*
 * Dismisses the given date picker dialog when the observed lifecycle reaches destroy, so the
 * window does not outlive its owner.
 */
package app.dialog.actions

import android.app.DatePickerDialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DialogDismissObserver(
    private val dialog: DatePickerDialog
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        dialog.dismiss()
    }
}
