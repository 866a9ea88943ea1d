package app.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

/** The positive button of a dialog shown without awaiting: dismisses it when the host asks so. */
class DialogPositiveListener(
    private val host: CoroutineDialog,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (host.dismissOnPositive) {
            dialog.dismiss()
        }
    }
}
