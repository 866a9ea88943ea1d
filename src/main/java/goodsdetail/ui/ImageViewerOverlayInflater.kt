/*
 * Opens a full-screen image viewer at a tapped position. It inflates an overlay with a position
 * counter and a close button, and builds an image slider over the current image list. The slider
 * is wrapped in a viewer delegate whose dialog is then shown. The delegate is always stored as the
 * host's overlay, even when the list is empty and nothing is shown.
 */
package goodsdetail.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.State
import com.garlatec.android.databinding.OverlayImageBinding
import app.media.ActivityFinder
import app.goodsdetail.GoodsDetailDelegate
import app.imageslider.ImageSlider
import logging.ErrorLogger

internal class ImageViewerOverlayInflater(
    private val host: GoodsDetailTabsBinder,
    private val imagesState: State<List<String>>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val images = imagesState.value
        with(OverlayImageBinding.inflate(host.layoutInflater, null, false)) {
            // The counter is 1-based, so position 0 of 5 images reads "1 / 5".
            this.title.text = "${position + 1} / ${images.size}"
            this.close.setOnClickListener(ReportClickListener(host))
            val imageSlider =
                ImageSlider(images, ImageLoader2()).apply {
                    listener = BannerPlacementBlock(this@with, images)
                    currentPosition = position
                    container = this@with.root
                }
            val imageViewer = GoodsDetailDelegate(host.activity, imageSlider)
            if (images.isNotEmpty()) {
                // Bind the viewer dialog to the hosting activity's lifecycle before showing it.
                val viewerDialog = imageViewer.viewerDialog
                // The cast throws if the dialog's context does not resolve to an
                // AppCompatActivity.
                val activity = ActivityFinder.find(viewerDialog.context) as AppCompatActivity
                activity.lifecycle.addObserver(viewerDialog.lifecycleObserver)
                viewerDialog.isShowing = true
                viewerDialog.dialog.show()
            } else {
                ErrorLogger.warn("Images list cannot be empty! Viewer ignored.")
            }
            host.overlay = imageViewer
        }
    }
}
