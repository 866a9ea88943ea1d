/*
 * Loading dialog with a transparent window style that the user cannot dismiss by tapping outside
 * or pressing back. Its layout and animated indicator are inflated lazily, and hideProgress stops
 * the animation before it dismisses the dialog.
 */
package co.vellezo.offerwall.base.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle

import co.vellezo.offerwall.common.log.AOLogger

internal class LoadingDialog(context: Context) : Dialog(context, R.style.AOTransparentWindow) {
    val progressLazy = lazy(InflateIndicatorLambda(this))
    /**
     * Cached after the first read. It is null when the indicator's drawable is not an
     * AnimationDrawable.
     */
    val indicatorDrawableLazy = lazy {
        progressLazy.value.indicator.drawable as? AnimationDrawable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(progressLazy.value.root)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }


    fun hideProgress() {
        indicatorDrawableLazy.value?.run {
            if (isRunning) {
                stop()
            }
        } ?: run {
            // Without the indicator the dialog is left as it is.
            AOLogger.w("hideProgress: indicatorDrawable is null")
            return
        }

        dismiss()
    }
}
