/*
 * A full-width dialog on a transparent, undimmed window, with a title, a content text and confirm
 * and cancel buttons, all styled from IxmeRioCommon.customizeData.dialogData. The constructor
 * inflates the layout, then calls init. Callers can call init again to return a reused dialog to a
 * blank, all-visible state with no click listeners before filling it in. show and dismiss swallow
 * any exception from the base dialog.
 */
package cloud.ixmerio.sdk.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import cloud.ixmerio.sdk.common.R
import cloud.ixmerio.sdk.common.IxmeRioBaseDialog
import cloud.ixmerio.sdk.common.IxmeRioCommon

class IxmeRioCommonDialog(
    context: Context
): IxmeRioBaseDialog(context) {
    /**
     * These lazy lookups first run inside init, after setContentView; the !! fails at once if the
     * layout lacks the id.
     */
    private val parent by lazy { findViewById<View>(R.id.parent)!! }
    val titleView by lazy { findViewById<TextView>(R.id.dialogCommonTitle)!! }
    val contentView by lazy { findViewById<TextView>(R.id.dialogCommonContent)!! }
    val cancelButton by lazy { findViewById<Button>(R.id.dialogCommonCancel)!! }
    val confirmButton by lazy { findViewById<Button>(R.id.dialogCommonConfirm)!! }

    init {
        setContentView(R.layout.dialog_common_alert_ixmerio)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        init()
    }

    fun init(){
        titleView.text = ""
        contentView.text = ""
        confirmButton.text = ""
        cancelButton.text = ""
        titleView.visibility = View.VISIBLE
        contentView.visibility = View.VISIBLE
        confirmButton.visibility = View.VISIBLE
        cancelButton.visibility = View.VISIBLE
        confirmButton.setTextColor(IxmeRioCommon.customizeData.dialogData.confirmButtonTextColor)
        cancelButton.setTextColor(IxmeRioCommon.customizeData.dialogData.cancelButtonTextColor)
        confirmButton.setBackgroundResource(IxmeRioCommon.customizeData.dialogData.confirmButtonBackgroundRes)
        cancelButton.setBackgroundResource(IxmeRioCommon.customizeData.dialogData.cancelButtonBackgroundRes)
        // Clearing the listeners stops a handler set for an earlier use from firing on the next
        // one.
        confirmButton.setOnClickListener(null)
        cancelButton.setOnClickListener(null)
        parent.setBackgroundResource(IxmeRioCommon.customizeData.dialogData.backgroundRes)
        // Sizes are in dip, so they follow screen density but not the user's font scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,IxmeRioCommon.customizeData.dialogData.titleTextSize)
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,IxmeRioCommon.customizeData.dialogData.contentTextSize)
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP,IxmeRioCommon.customizeData.dialogData.buttonTextSize)
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP,IxmeRioCommon.customizeData.dialogData.buttonTextSize)
    }

    override fun show() {
        try {
            super.show()
        }catch (e: Exception){

        }

    }

    override fun dismiss() {
        try {
            super.dismiss()
        }catch (e: Exception){
        }
    }

}
