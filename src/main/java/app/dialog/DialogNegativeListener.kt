package app.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

/** The negative button of a dialog shown without awaiting: dismisses it when the host asks so. */
class DialogNegativeListener(
    private val host: CoroutineDialog,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (host.dismissOnNegative) {
            dialog.dismiss()
        }
    }
}
