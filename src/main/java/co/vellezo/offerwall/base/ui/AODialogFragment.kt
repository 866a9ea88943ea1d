/*
 * Dialog that fills the width and wraps its height, with a binding that is inflated on first use.
 * The configurer callback gets the dialog once the content exists. configureCancelable ties
 * back-press, outside taps and the cancel callback to one flag. onCreate sets the content, rounds
 * the container corners, then runs the configurer.
 */
package co.vellezo.offerwall.base.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import co.vellezo.offerwall.common.view.aoSetCornerOutline

internal class AODialogFragment(
    context: Context,
    private val onLayout: AlertDialogConfigurer
) : Dialog(context, R.style.AO_AppTheme_DialogDim) {

    val binding: AODialogBinding by lazy(AODialogBindingLambda(this))

    fun configureCancelable(cancelable: Boolean, onCancel: (() -> Unit)?) {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        setOnCancelListener { onCancel?.invoke() }
    }

    // region : Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.aoDialogContainer.aoSetCornerOutline(12f)
        // Runs last, so the configurer sees the dialog with its content already set and rounded.
        onLayout.invoke(this)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the window only exists once the dialog is being shown.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    // endregion
}
