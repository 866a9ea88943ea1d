/*
 * Shows a message in a dialog at the top of the screen, with a transparent background and no
 * dimming, that closes itself two seconds after show(). show() starts a coroutine in the owner's
 * lifecycleScope that waits and then dismisses. Both dismiss() and each new show() cancel the
 * pending job, so only the latest timer runs.
 */
package cloud.ixmerio.sdk.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.common.R
import cloud.ixmerio.sdk.common.IxmeRioBaseDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IxmeRioCustomToast(
    context: Context,
    private val lifecycleOwner: LifecycleOwner
) : IxmeRioBaseDialog(context) {
    init {
        setContentView(R.layout.dialog_toast_message_ixmerio)
        window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setGravity(Gravity.TOP)

        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Looked up lazily; the !! throws if the content view has no alertText.
     */
    private val text: TextView by lazy {
        findViewById<TextView>(R.id.alertText)!!
    }

    override fun dismiss() {
        super.dismiss()
        job?.cancel(null)
    }

    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    fun setText(message: Int) {
        text.setText(message)
    }

    fun setText(message: String) {
        text.setText(message)
    }

    override fun show() {
        super.show()
        // Cancelling first restarts the two-second window: a second show() at 1.5 s dismisses at
        // 3.5 s, not at 2 s.
        job?.cancel(null)
        job = lifecycleOwner.lifecycleScope.launch {
            delay(2000)
            dismiss()
        }
    }
}
