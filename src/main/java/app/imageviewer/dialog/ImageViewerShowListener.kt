/*
 * Runs when the dialog is shown. It sets the zoom view's transition and its swipe-to-dismiss
 * listener on the touch view. Then it either shows the viewer without animation or only prepares
 * the views for the viewer.
 */
package app.imageviewer.dialog

import android.content.DialogInterface
import android.view.View
import animator.SwipeDismissListener
import viewer.ImageTransition

class ImageViewerShowListener(val imageViewerDialog: ImageViewerDialog<*>) :
    DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // 전환할 이미지를 세팅함
        val build = imageViewerDialog.zoomView

        val animate = imageViewerDialog.shouldAnimate

        build.frameContainer.visibility = View.VISIBLE
        val thumbnail = build.thumbnailView
        thumbnail.visibility = View.GONE  // 썸네일 안 보이게

        val imageView = build.transitionImage
        build.transition = ImageTransition(imageView, build.frameContainer)

        // Swiping calls closeView and forwards moves to handleSwipeViewMove. shouldDismissToBottom
        // is passed as a lambda, so it is read each time the listener asks.
        build.swipeListener = SwipeDismissListener(
            build.swipeContainer,
            { build.closeView() },
            build::handleSwipeViewMove,
            { build.shouldDismissToBottom }
        )
        build.touchView.setOnTouchListener(build.swipeListener)

        // Without animation, the pager becomes fully opaque, the transition frame is hidden and
        // the thumbnail is shown right away. The swipe listener set above remains attached.
        if (!animate) {
            build.pager.alpha = 1.0f
            build.frameContainer.visibility = View.GONE
            thumbnail.visibility = View.VISIBLE

            return
        }

        if (build.transition != null) {
            // 진입 애니메이션 없이 전환 종료 처리만 실행함
            build.prepareViewsForViewer()
        }
    }
}
