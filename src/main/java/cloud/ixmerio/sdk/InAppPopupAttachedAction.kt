/*
 * Sets up a floating preview once its popup window is attached. It copies display settings and
 * listeners from the preview data onto the preview, starts playback with the stored access key,
 * and marks the SDK as in in-app picture-in-picture mode. When the preview reports its dimension
 * ratio, the size and corner position are computed into shared static state on IxmeRioBasePreview.
 * That state is then applied to the popup window, and the preview and its parent are made visible.
 */
package cloud.ixmerio.sdk

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cloud.ixmerio.sdk.common.IxmeRioBasePreview
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioPreviewPositionConfig
import cloud.ixmerio.sdk.common.extension.getNotchHeight
import cloud.ixmerio.sdk.common.extension.getStatusBarHeight
import cloud.ixmerio.sdk.common.extension.getUsableViewHeight
import cloud.ixmerio.sdk.common.extension.getUsableViewWidth
import cloud.ixmerio.sdk.common.extension.safeUpdate
import cloud.ixmerio.sdk.extension.resolveLifecycleOwner
import cloud.ixmerio.sdk.network.response.IxmeRioPlayerCampaignStatus

/**
 * Used as a function of the popup window. The window may be null, which only skips the final
 * window update in the ratio callback.
 */
internal class InAppPopupAttachedAction(
    private val preview: IxmeRioPreview?,
    private val data: IxmeRioPreviewData,
    private val activity: Activity,
) : (PopupWindow?) -> Unit {

    override fun invoke(window: PopupWindow?) {
        preview?.onPreviewAttachedToWindow()
        // Everything below needs a preview, so a null preview stops here after the safe-call
        // notification above.
        val prev = preview ?: return
        prev.showInAppPipTransitionOverlayIfNeeded()
        // Reveal the preview if it is still hidden after three seconds
        resolveLifecycleOwner(prev)?.lifecycleScope?.launch {
            // The delay is in milliseconds and runs in the resolved owner's lifecycleScope, so no
            // owner means no fallback reveal.
            delay(3000)
            if (prev.visibility == View.INVISIBLE) {
                prev.visibility = View.VISIBLE
            }
        }
        prev.useCloseButton(data.useCloseButton)
        prev.closeButtonConfig = data.closeButtonConfig
        prev.radius = data.radius
        prev.isMuted = data.isMuted
        prev.isEnabledVolumeKey = data.isEnabledVolumeKey
        prev.resolutionType = data.resolutionType
        prev.isPostCampaignImageVisible = data.isPostCampaignImageVisible
        data.backgroundColor?.let { color ->
            prev.getTransitionImageView().setBackgroundColor(color.toInt())
        }
        // Without an access key the preview is configured but never started, the status is left
        // unchanged, and none of the listeners below are set.
        val accessKey = IxmeRioCommon.getAccessKey() ?: return
        prev.start(
            accessKey,
            data.campaignKey,
            data.referrer
        )
        IxmeRio.status = IxmeRio.Status.InAppPIP
        resolveLifecycleOwner(prev)?.let { prev.setLifecycleObserver(it) }
        // A missing campaign status falls back to READY for the live badge, and the campaign is
        // then forwarded to the caller's listener.
        prev.onCampaignListener = { campaign ->
            prev.setLiveBadgeVisibility(
                campaign.campaignStatus ?: IxmeRioPlayerCampaignStatus.READY
            )
            data.onCampaignListener?.invoke(campaign)
        }
        prev.onBrandListener = { brand ->
            data.onBrandListener?.invoke(brand)
        }
        prev.setHandler(data.handler)
        prev.onInitializeListener = { preview1 ->
            data.onInitializeListener?.onInit(preview1)
        }
        // The transition overlay shown at attach is hidden only here, once the first frame has
        // rendered.
        prev.onRenderedFirstFrameListener = {
            data.onRenderedFirstFrameListener?.onRendered()
            prev.hideInAppPipTransitionOverlay()
        }
        prev.onPlaybackEventListener = { event ->
            data.onPlaybackEventListener?.handlePlaybackEvent(event)
        }
        prev.onCloseListener = {
            IxmeRioPreview.close(prev)
        }
        prev.onCloseButtonClickListener = {
            data.onCloseButtonClickListener?.onCloseButtonClicked(prev)
        }
        prev.onDimensionRatioListener = object :
            IxmeRioPreview.OnDimensionRatioListener {
            override fun onRatio(ratio: String) {
                // Sizing is skipped for a finishing activity, and also for one that is not a
                // LifecycleOwner, since there is no scope to launch in.
                if (!activity.isFinishing) {
                    (activity as? LifecycleOwner)?.lifecycleScope?.launch {
                        try {
                            val previewOptions = IxmeRio.getPreviewOptions()
                            // Preview options from IxmeRio take precedence over data, one axis at
                            // a time.
                            val fixedWidth = previewOptions?.width ?: data.width
                            val fixedHeight = previewOptions?.height ?: data.height
                            IxmeRioBasePreview.setFixedWidth(fixedWidth)
                            IxmeRioBasePreview.setFixedHeight(fixedHeight)
                            // With a custom initial position, the stored X/Y are kept and only the
                            // fixed size is refreshed. Positions other than the four corners also
                            // keep them.
                            if (!IxmeRioBasePreview.isUsingCustomInitialPosition()) {
                                when (data.position) {
                                    IxmeRioPreviewPositionConfig.TOP_LEFT -> {
                                        IxmeRioBasePreview.setPositionX(
                                            data.marginLeft
                                        )
                                        // Top corners sit below the status bar. For example, a
                                        // status bar of 80 plus marginTop 16 gives Y = 96.
                                        IxmeRioBasePreview.setPositionY(
                                            activity.getStatusBarHeight() + data.marginTop
                                        )
                                    }

                                    IxmeRioPreviewPositionConfig.TOP_RIGHT -> {
                                        // Right corners use the fixed width just stored. For
                                        // example, usable width 1080 minus 300 minus marginRight
                                        // 20 gives X = 760.
                                        IxmeRioBasePreview.setPositionX(
                                            activity.getUsableViewWidth() - IxmeRioBasePreview.getFixedWidth() - data.marginRight
                                        )
                                        IxmeRioBasePreview.setPositionY(
                                            activity.getStatusBarHeight() + data.marginTop
                                        )
                                    }

                                    IxmeRioPreviewPositionConfig.BOTTOM_LEFT -> {
                                        IxmeRioBasePreview.setPositionX(
                                            data.marginLeft
                                        )
                                        // Bottom corners are usable height minus preview height,
                                        // plus notch height, minus marginBottom. For example, 2000
                                        // - 500 + 0 - 30 = 1470.
                                        IxmeRioBasePreview.setPositionY(
                                            activity.getUsableViewHeight() - IxmeRioBasePreview.getFixedHeight() + activity.getNotchHeight() - data.marginBottom
                                        )
                                    }

                                    IxmeRioPreviewPositionConfig.BOTTOM_RIGHT -> {
                                        IxmeRioBasePreview.setPositionX(
                                            activity.getUsableViewWidth() - IxmeRioBasePreview.getFixedWidth() - data.marginRight
                                        )
                                        IxmeRioBasePreview.setPositionY(
                                            activity.getUsableViewHeight() - IxmeRioBasePreview.getFixedHeight() + activity.getNotchHeight() - data.marginBottom
                                        )
                                    }

                                    else -> {
                                    }
                                }
                            }
                            // Applies the stored position and size to the popup, whether they were
                            // just computed or kept from a custom position.
                            window?.safeUpdate(
                                IxmeRioBasePreview.getPositionX(),
                                IxmeRioBasePreview.getPositionY(),
                                IxmeRioBasePreview.getFixedWidth(),
                                IxmeRioBasePreview.getFixedHeight()
                            )
                            prev.visibility = View.VISIBLE
                            // The parent is revealed only when it is a View. Any exception in this
                            // block is swallowed, leaving both visibilities unchanged.
                            prev.parent?.let { it as? View }?.visibility = View.VISIBLE
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }
}
