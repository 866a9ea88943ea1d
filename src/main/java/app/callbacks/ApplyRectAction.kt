/*
 * Builds a square blur region around the current crop region's centre, corrects it for the
 * overlay's pan and zoom, and records it on the photo the editor has selected; nothing happens
 * when overlay is null.
 */
package app.callbacks

import android.graphics.RectF
import app.album.RectState
import app.media.TransformUtils
import app.photopicker.BlurEditorViewModel
import app.blur.BlurPhotoState
import geometry.CropRegion
import graphics.GeometryUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density

class ApplyRectAction : () -> Unit {
    @JvmField
    val fallbackRect: MutableState<*>
    @JvmField
    val overlay: BlurPhotoState?
    @JvmField
    val rect: MutableState<*>
    @JvmField
    val viewModel: BlurEditorViewModel
    @JvmField
    val width: Density

    constructor(
        overlay: BlurPhotoState?,
        width: Density,
        viewModel: BlurEditorViewModel,
        rect: MutableState<*>,
        rect2: MutableState<*>
    ) {
        this.overlay = overlay
        this.width = width
        this.viewModel = viewModel
        this.rect = rect
        this.fallbackRect = rect2
    }

    override fun invoke() {
        // Prefers rect and falls back to fallbackRect; when overlay is non-null, one of them must
        // hold a region or the !! below throws.
        var value = this.rect.value as CropRegion?
        if (value == null) {
            value = this.fallbackRect.value as CropRegion?
        }
        val overlay = this.overlay
        if (overlay != null) {
            val blurJobs = overlay.blurJobs
            val radius: Float = this.width.toPx(32f)
            // Inverse of the overlay's zoom: at a scale() of 2 this is 0.5, so the offsets below
            // and the square's size are halved.
            val scale: Float = 1 / blurJobs.getAnimatable2.scale()
            // Example: left 100 and right 300 give centerX 200, so the square spans 200 - radius
            // to 200 + radius horizontally.
            val centerX: Float = (value!!.left + value.right) / 2.0f
            val centerY: Float = (value.top + value.bottom) / 2.0f
            // The offset is packed as two float bit patterns in one long
            val rect2: RectF = TransformUtils.translateRect(
                RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius),
                -java.lang.Float.intBitsToFloat((blurJobs.size() shr 32).toInt()) * scale,
                -java.lang.Float.intBitsToFloat((blurJobs.size() and 0xFFFFFFFFL).toInt()) * scale
            )
            // Scaling about the square's own centre keeps it where the translation put it.
            val e: CropRegion = GeometryUtils.toCropRegion(TransformUtils.scaleRect(rect2, scale, rect2.centerX(), rect2.centerY()))
            val viewModel: BlurEditorViewModel = this.viewModel
            // Takes the photo at selectedIndex from imageItems; an index outside the list throws.
            val blurPhotoState2: BlurPhotoState = (viewModel.imageItems.state.value as List<*>)[
                (viewModel.selectedIndex.state.value as Number).toInt()
            ] as BlurPhotoState
            // The region's rectText is its key in blurredImages, and the same key is then written
            // to the photo's mutableState.
            val rectState: RectState = RectState(e)
            val blurredImages = blurPhotoState2.blurredImages
            val key = rectState.rectText
            blurredImages.put(key, rectState)
            blurPhotoState2.mutableState.value = key
        }
    }
}
