/*
 * Handles the back key in the image viewer. If the image is zoomed, the current image is reset to
 * its minimum scale. Otherwise the viewer is dismissed. Other keys are passed on.
 */
package app.imageviewer.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class ImageViewerKeyListener(val imageViewerDialog: ImageViewerDialog<*>) :
    DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        val build = imageViewerDialog.zoomView
        // Only the release of an uncanceled back press is handled here. Returning false for
        // anything else leaves the key to the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
            if (build.isZoomed) {
                // Even with no pager adapter, the back key is consumed and the viewer stays open.
                val image = build.pagerAdapter ?: return true
                val currentPosition = build.currentPosition
                val imageViewHolder = image.holders.firstOrNull { it.position == currentPosition }
                if (imageViewHolder != null) {
                    // 확대된 이미지를 최소 배율로 되돌림
                    val imageView = imageViewHolder.imageView
                    val minimumScale = imageView.minimumScale
                    // The scale is animated around the view's center point.
                    imageView.setScale(minimumScale, (imageView.right / 2).toFloat(), (imageView.bottom / 2).toFloat(), true)
                }
                return true
            }
            build.dismissView()
            return true
        }

        return false
    }
}
