/*
 * Hands the bottom sheet dialog's behavior to the controller when the dialog is shown, so the
 * controller only receives it once the dialog is showing.
 */
package app.activity

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val controller: BaseBottomSheetDialog,
    private val bottomSheetDialog : BottomSheetDialog,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        bottomSheetDialog.getBehavior().also {
            controller.setBottomSheetBehavior(it)
        }
    }
}
