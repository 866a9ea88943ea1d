/*
 * Starts a blurred-image export when invoked, launching BlurredImageExporter in the view model's
 * scope with a target size and a crop region.
 */
package app.callbacks

import android.content.Context
import app.photopicker.BlurEditorViewModel
import app.photopicker.BlurredImageExporter
import g3.CropRegion
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class MarketNewGoodsClickAction : () -> Unit {
    private val viewModel: BlurEditorViewModel
    private val context: Context
    private val cropState: MutableState<CropRegion>
    private val cropArea: MutableState<CropRegion>

    constructor(
        viewModel: BlurEditorViewModel,
        context: Context,
        cropState: MutableState<CropRegion>,
        cropArea: MutableState<CropRegion>,
    ) {
        this.viewModel = viewModel
        this.context = context
        this.cropState = cropState
        this.cropArea = cropArea
    }

    override fun invoke() {
        // The size comes from cropState and the region from cropArea, both read at tap time rather
        // than inside the launched job, so later assignments to either state do not affect this
        // export; left 10 and right 310 give w = 300.
        val w = cropState.value.right - cropState.value.left
        val h = cropState.value.bottom - cropState.value.top
        val region = cropArea.value
        // launched in the view model's coroutine scope
        viewModel.scope.launch(block = BlurredImageExporter(
                viewModel = viewModel,
                context = context,
                targetWidth = w,
                targetHeight = h,
                cropRegion = region,
                null
            ))
    }

}
