/*
 * Dismisses the dialog held in the Ref when the owner is destroyed; if show() hasn't stored it
 * yet, nothing happens.
 */
package app.dialog

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class DismissOnDestroyObserver(
    private val dialogRef: Ref.ObjectRef<AlertDialog>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val dialog = dialogRef.element
        dialog?.dismiss()
    }
}
