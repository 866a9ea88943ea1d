/*
 * Builds and exposes an ImageViewerDialog from a goods detail activity and its image slider data.
 */
package app.goodsdetail

import app.imageslider.ImageSlider
import app.imageviewer.dialog.ImageViewerDialog
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity

class GoodsDetailDelegate<T>(
    context: GoodsDetailActivity,
    builderData: ImageSlider<T>,
) {

    val delegate: ImageViewerDialog<T> = ImageViewerDialog(context, builderData)
}
