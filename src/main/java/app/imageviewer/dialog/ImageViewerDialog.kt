/*
 * Shows the goods detail page's image viewer inside a dialog. The init block configures a
 * CallbackHolder zoom view from the ImageSlider data, setting zoom, swipe-to-dismiss, padding,
 * overlay and images, and then wraps it in an AlertDialog. The key, show and dismiss listeners
 * each keep this object to reach zoomView, shouldAnimate and lifecycleObserver. Page changes write
 * the position back into builderData. dismissIfCreated is what the lifecycle observer calls.
 */
package app.imageviewer.dialog

import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import app.imageslider.ImageSlider
import com.garlatec.android.R
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity
import viewer.CallbackHolder

/**
 * 상세페이지에서 쓰이는 이미지 뷰어
 */
class ImageViewerDialog<T>(
    context: GoodsDetailActivity,
    val builderData: ImageSlider<T>
) {
    val activity = context
    val zoomView = CallbackHolder<T>(context)
    var shouldAnimate = true
    val lifecycleObserver = ImageViewerLifecycleObserver(this)
    val dialog: AlertDialog

    init {
        zoomView.apply {
            zoomingAllowed = true
            swipeToDismissAllowed = true
            containerPadding = builderData.location
            imagesMargin = 0
            overlayView = builderData.container
            setBackgroundColor(Color.BLACK)
            setImages(builderData.images, builderData.currentPosition, builderData.imageLoader)
            onPageChange = { position -> onImageChange(position) }
            // The lambda reads dialog only when it runs, after the init block has assigned it
            // below.
            onDismiss = { dialog.dismiss() }
        }

        dialog =
            AlertDialog.Builder(context, R.style.ImageViewerDialog_NoStatusBar)
                .setView(zoomView)
                .setOnKeyListener(ImageViewerKeyListener(this))
                .create()

        // These listeners are attached after create(), and each one keeps a reference to this
        // viewer.
        dialog.setOnShowListener(ImageViewerShowListener(this))
        dialog.setOnDismissListener(ImageViewerDismissListener(dialog, this))
    }

    /** The shown image changed: the slider follows it and the overlay's title counts it ("2 / 5"). */
    private fun onImageChange(position: Int) {
        builderData.currentPosition = position
        builderData.listener?.let { it.items.text.text = "${position + 1} / ${it.state.size}" }
    }

    fun dismissIfCreated() {
        // The dialog is dismissed only once its own lifecycle has reached CREATED; before that the
        // call does nothing.
        if (dialog.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            dialog.dismiss()
        }
    }
}
