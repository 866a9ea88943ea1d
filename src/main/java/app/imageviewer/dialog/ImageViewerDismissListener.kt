/*
 * When the dialog is dismissed, removes the viewer's lifecycle observer from the activity found
 * through the dialog's context, so that destroying the activity no longer tries to dismiss this
 * viewer.
 */
package app.imageviewer.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.media.findActivity

class ImageViewerDismissListener(
    val dialog: AlertDialog,
    val imageViewerDialog: ImageViewerDialog<*>
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface?) {
        val context = dialog.context
        (context.findActivity() as AppCompatActivity).lifecycle.removeObserver(
            imageViewerDialog.lifecycleObserver
        )
    }
}
