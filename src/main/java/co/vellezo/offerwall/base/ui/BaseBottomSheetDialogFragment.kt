/*
 * Base bottom sheet that applies a capped width on every start and routes view-model events to
 * subclasses. When the view is created, it starts collecting the view model's eventFlow inside the
 * lifecycle, and each event goes to onStateChanged. Subclasses supply the view model and the event
 * handling.
 */
package co.vellezo.offerwall.base.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.common.ext.aoDp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal abstract class BaseBottomSheetDialogFragment<E: Any, VM: AOViewModel<E>>: BottomSheetDialogFragment() {

    abstract val viewModel: VM

    /**
     * Final, so no subclass can skip the width fix.
     */
    final override fun onStart() {
        super.onStart()
        fixBottomSheetWidth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts collecting on each view creation, tied to the lifecycle that launchInLifecycle
        // uses.
        launchInLifecycle {
            viewModel.eventFlow.collect {
                onStateChanged(it)
            }
        }
    }

    abstract fun onStateChanged(event: E)

    /**
     * Width of max 640dp.
     */
    fun fixBottomSheetWidth() {
        (dialog?.findViewById<View>(com.garlatec.android.R.id.design_bottom_sheet) as? FrameLayout)?.let { bottomSheet ->
            bottomSheet.post {
                val maxWidth = resources.getDimension(R.dimen.ao_max_width_640).toInt()
                val screenWidth = resources.configuration.screenWidthDp.aoDp()
                val params = bottomSheet.layoutParams
                // Takes the smaller of the screen width and the maximum, so a narrow screen gets a
                // full-width sheet and a wide one is capped.
                params.width = minOf(screenWidth, maxWidth)
                bottomSheet.layoutParams = params
            }
        }
    }
}
