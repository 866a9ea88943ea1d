/*
 * Sets up a shorts preview for a popup window, then sizes and places that window. Invoking it
 * configures the preview, starts playback from the given URLs, and attaches a lifecycle owner and
 * a close listener. When the preview's dimensionRatio parses as two integers, it writes size and
 * position into IxmeRioBasePreview's shared static fields and pushes them to the window. Because
 * those fields are shared, any value not recomputed here carries over from earlier use.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import cloud.ixmerio.sdk.common.IxmeRioBasePreview
import cloud.ixmerio.sdk.common.IxmeRioPreviewPositionConfig
import cloud.ixmerio.sdk.common.extension.getNotchHeight
import cloud.ixmerio.sdk.common.extension.getStatusBarHeight
import cloud.ixmerio.sdk.common.extension.safeUpdate
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCardType

internal class ShowPopupWindowConfigurer(
    private val preview: IxmeRioShortformPreview,
    private val cardType: IxmeRioShortformCardType,
    private val useCloseButton: Boolean,
    private val radius: Float,
    private val videoUrls: List<Pair<String, String>>,
    private val screenshotUrl: String,
    private val videoId: String,
    private val width: Int,
    private val height: Int,
    private val position: IxmeRioPreviewPositionConfig,
    private val marginLeft: Int,
    private val activity: Activity,
    private val marginTop: Int,
    private val view: View,
    private val marginRight: Int,
    private val marginBottom: Int
) : (PopupWindow?) -> Unit {

    /**
     * A null window still gets every preview step; only the final safeUpdate is skipped.
     */
    override operator fun invoke(window : PopupWindow?) {
        preview.type = cardType
        preview.useCloseButton(useCloseButton)
        preview.radius = radius
        preview.start(videoUrls, screenshotUrl, videoId)

        val lifecycleOwner = preview.context
        // The observer is set only when the preview's context is itself a LifecycleOwner;
        // otherwise it keeps its earlier value.
        if (lifecycleOwner is LifecycleOwner) {
            preview.lifecycleObserver = lifecycleOwner
        }
        preview.onCloseListener = PreviewCloseListener()
        val dimensionRatio = preview.dimensionRatio
        if (dimensionRatio != null) {
            // Parts that are not integers are dropped, so "16:9" gives [16, 9]. "16:x" or "4:3:2"
            // do not give exactly two values and skip all sizing and positioning.
            val sizes = dimensionRatio.split(":").map { it.toIntOrNull() }.mapNotNull { it }
            if (sizes.size == 2) {
                // A wide ratio sets only fixedHeight from width, e.g. "16:9" with width 320 gives
                // 180. Otherwise only fixedWidth is set, e.g. "9:16" with height 400 gives 225.
                // The other value keeps whatever the shared IxmeRioBasePreview state already
                // held.
                if (sizes[0] > sizes[1]) {
                    // Integer division truncates, e.g. "21:9" with width 100 gives 900 / 21 = 42.
                    IxmeRioBasePreview.fixedHeight = sizes[1] * width / sizes[0]
                } else {
                    // Equal sides such as "1:1" also land here, so a square ratio takes its width
                    // from height.
                    IxmeRioBasePreview.fixedWidth = height * sizes[0] / sizes[1]
                }

                // Coordinates are absolute pixels from the screen's top-left. A position outside
                // these four cases leaves positionX and positionY as they were.
                when (position) {
                    IxmeRioPreviewPositionConfig.TOP_LEFT -> {
                        IxmeRioBasePreview.positionX = marginLeft
                        // For example, marginTop 16 with a 24 px status bar gives 40.
                        IxmeRioBasePreview.positionY = marginTop + activity.getStatusBarHeight()
                    }

                    IxmeRioPreviewPositionConfig.TOP_RIGHT -> {
                        // For example, a 1080 px wide display, fixedWidth 300 and marginRight 20
                        // give 760.
                        IxmeRioBasePreview.positionX =
                            (view.resources.displayMetrics.widthPixels - IxmeRioBasePreview.fixedWidth) - marginRight
                        IxmeRioBasePreview.positionY = marginTop + activity.getStatusBarHeight()
                    }

                    IxmeRioPreviewPositionConfig.BOTTOM_LEFT -> {
                        IxmeRioBasePreview.positionX = marginLeft
                        // Bottom placement adds the notch height. With display height 2000,
                        // fixedHeight 400, notch 30 and marginBottom 20, this gives 2000 - 400 +
                        // 30 - 20 = 1610.
                        IxmeRioBasePreview.positionY =
                            (view.resources.displayMetrics.heightPixels - IxmeRioBasePreview.fixedHeight) + activity.getNotchHeight() - marginBottom
                    }

                    IxmeRioPreviewPositionConfig.BOTTOM_RIGHT -> {
                        IxmeRioBasePreview.positionX =
                            (view.resources.displayMetrics.widthPixels - IxmeRioBasePreview.fixedWidth) - marginRight
                        IxmeRioBasePreview.positionY =
                            (view.resources.displayMetrics.heightPixels - IxmeRioBasePreview.fixedHeight) + activity.getNotchHeight() - marginBottom
                    }
                    else -> {}
                }
                window?.safeUpdate(
                    IxmeRioBasePreview.positionX,
                    IxmeRioBasePreview.positionY,
                    IxmeRioBasePreview.fixedWidth,
                    IxmeRioBasePreview.fixedHeight
                )
            }
        }
    }

    companion object {
        /**
         * Hides through IxmeRioBasePreview's shared state.
         */
        fun hidePopup(preview: IxmeRioShortformPreview){
            IxmeRioBasePreview.innerHidePopup()
        }
    }
}
