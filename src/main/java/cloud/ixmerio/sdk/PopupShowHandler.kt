/*
 * Runs after the popup window is shown. It configures the preview from the popup data, starts the
 * campaign when an access key exists, and connects the preview's listeners to the caller's
 * callbacks. Each later dimension-ratio callback writes the popup's size and corner position into
 * static fields of the base preview class, then resizes and moves the window and makes the preview
 * visible. A delayed coroutine also reveals the preview after three seconds if it is still
 * invisible, so it is not left hidden when the ratio callback has not shown it. Closing the
 * preview hides the popup and destroys the preview.
 */
package cloud.ixmerio.sdk

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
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
import kotlinx.coroutines.launch

/**
 * 팝업 `PopupWindow`가 표시된 뒤 `IxmeRioPreview` 뷰에 옵션/콜백/리스너를 부착하고
 * 캠페인 시청을 시작하는 핸들러.
 */
internal class PopupShowHandler(
    private val preview: IxmeRioPreview?,
    private val data: IxmeRioPreviewData,
    private val activity: Activity
) : (PopupWindow?) -> Unit {

    override fun invoke(window: PopupWindow?) {
        preview?.onPreviewAttachedToWindow()

        // Nothing below runs for a null preview. The delayed reveal runs in the preview's resolved
        // lifecycle owner scope, so it is not scheduled when no owner resolves and is cancelled
        // when that scope ends.
        preview?.let { prev ->
            (prev.resolveLifecycleOwner())?.lifecycleScope?.launch {
                delay(3000)
                if (prev.visibility == View.INVISIBLE) prev.visibility = View.VISIBLE
            }

            val currentPreview = prev

            // These display options are set before start is called, and they are applied even when
            // there is no access key.
            currentPreview.useCloseButton(data.useCloseButton)
            currentPreview.closeButtonConfig = data.closeButtonConfig
            currentPreview.radius = data.radius
            currentPreview.muted = data.isMuted
            currentPreview.enabledVolumeKey = data.isEnabledVolumeKey
            currentPreview.resolutionType = data.resolutionType
            currentPreview.isPostCampaignImageVisible = data.isPostCampaignImageVisible
            // Runs only when a background color was given, and it colors the transition image
            // view, not the preview itself.
            data.backgroundColor?.let { currentPreview.transitionImageView.setBackgroundColor(it.toInt()) }

            val accessKey = IxmeRioCommon.accessKey
            // Without an access key the campaign is never started, and none of the listeners below
            // are attached.
            if (accessKey != null) {
                currentPreview.start(
                    accessKey,
                    data.campaignKey,
                    data.referrer
                )

                IxmeRio.status = IxmeRio.Status.InAppPIP

                // Sets the lifecycle observer only when an owner resolves; otherwise the previous
                // value is kept.
                currentPreview.resolveLifecycleOwner()?.let { currentPreview.lifecycleObserver = it }

                // These wrappers read the caller's callbacks when each event fires, so a callback
                // set on data after this point is still used.
                currentPreview.onCampaignListener = { campaign -> handleCampaign(currentPreview, data, campaign) }
                currentPreview.onBrandListener = { brand -> data.onBrandListener?.invoke(brand) }
                // Unlike the callbacks around it, the handler is copied only once, here.
                currentPreview.handler = data.handler
                currentPreview.onInitializeListener = { p -> data.onInitializeListener?.onInit(p) }
                currentPreview.onRenderedFirstFrameListener =
                    { data.onRenderedFirstFrameListener?.onRendered() }
                currentPreview.onPlaybackEventListener = { event ->
                    data.onPlaybackEventListener?.handlePlaybackEvent(
                        event
                    )
                }
                // Calls the caller's listener first, then hides the popup and destroys the
                // preview; the close argument is ignored.
                currentPreview.onCloseListener = { _ ->
                    data.onCloseListener?.onClosed(currentPreview)
                    IxmeRioBasePreview.innerHidePopup()
                    currentPreview.destroy()
                }

                currentPreview.onCloseButtonClickListener =
                    { _ -> data.onCloseButtonClickListener?.onCloseButtonClicked(currentPreview) }

                currentPreview.onDimensionRatioListener =
                    object : IxmeRioPreview.OnDimensionRatioListener {
                        override fun onRatio(ratio: String) {
                            // A finishing activity gets no update. An activity that is not a
                            // LifecycleOwner also gets none, because it has no scope to launch in.
                            if (activity.isFinishing) return
                            (activity as? LifecycleOwner)
                                ?.lifecycleScope?.launch {
                                    try {
                                        // When global preview options are set, their width and
                                        // height override the popup data, each on its own.
                                        val ops = IxmeRio.previewOptions
                                        val w = ops?.width ?: data.width
                                        val h = ops?.height ?: data.height
                                        // The size is stored in shared static fields, which the
                                        // window update below reads.
                                        IxmeRioBasePreview.fixedWidth = w
                                        IxmeRioBasePreview.fixedHeight = h
                                        // A custom initial position keeps the existing
                                        // coordinates. Only the four corner presets are
                                        // recomputed, and any other position leaves them
                                        // unchanged.
                                        if (!IxmeRioBasePreview.isUsingCustomInitialPosition) {
                                            when (data.position) {
                                                IxmeRioPreviewPositionConfig.TOP_LEFT -> {
                                                    IxmeRioBasePreview.positionX = data.marginLeft
                                                    // Top corners sit below the status bar by the top
                                                    // margin; for example, a status bar of 60 and
                                                    // marginTop of 20 give y = 80.
                                                    IxmeRioBasePreview.positionY =
                                                        activity.getStatusBarHeight() + data.marginTop
                                                }

                                                IxmeRioPreviewPositionConfig.BOTTOM_LEFT -> {
                                                    IxmeRioBasePreview.positionX = data.marginLeft
                                                    // Bottom corners use usable height minus popup
                                                    // height plus notch height minus bottom margin; for
                                                    // example, 2000 - 300 + 0 - 40 = 1660.
                                                    IxmeRioBasePreview.positionY =
                                                        activity.getUsableViewHeight() - IxmeRioBasePreview.fixedHeight + activity.getNotchHeight() - data.marginBottom
                                                }

                                                IxmeRioPreviewPositionConfig.BOTTOM_RIGHT -> {
                                                    // Right corners use usable width minus popup width
                                                    // minus right margin, for example 1080 - 400 - 30 =
                                                    // 650; left corners use marginLeft directly.
                                                    IxmeRioBasePreview.positionX =
                                                        activity.getUsableViewWidth() - IxmeRioBasePreview.fixedWidth - data.marginRight
                                                    IxmeRioBasePreview.positionY =
                                                        activity.getUsableViewHeight() - IxmeRioBasePreview.fixedHeight + activity.getNotchHeight() - data.marginBottom
                                                }

                                                IxmeRioPreviewPositionConfig.TOP_RIGHT -> {
                                                    IxmeRioBasePreview.positionX =
                                                        activity.getUsableViewWidth() - IxmeRioBasePreview.fixedWidth - data.marginRight
                                                    IxmeRioBasePreview.positionY =
                                                        activity.getStatusBarHeight() + data.marginTop
                                                }

                                                else -> Unit
                                            }
                                        }
                                        // Applies position and size together. A null window skips
                                        // this update, but the preview is still made visible.
                                        window?.safeUpdate(
                                            IxmeRioBasePreview.positionX,
                                            IxmeRioBasePreview.positionY,
                                            IxmeRioBasePreview.fixedWidth,
                                            IxmeRioBasePreview.fixedHeight
                                        )
                                        // Shows both the preview and its parent view. Any
                                        // exception in this block is swallowed, so a failure
                                        // before this point leaves their visibility as it was.
                                        prev.visibility = View.VISIBLE
                                        (prev.parent as? View)?.visibility = View.VISIBLE
                                    } catch (e: Exception) {
                                    }
                                }
                        }
                    }
            }
        }
    }

    private companion object {
        /** 캠페인 수신 시 라이브 배지를 갱신하고 외부 캠페인 리스너에 전달. */
        fun handleCampaign(
            preview: IxmeRioPreview,
            data: IxmeRioPreviewData,
            campaign: IxmeRioPlayerCampaign
        ) {
            // A campaign without a status shows the badge as READY, and this happens before the
            // caller's listener is called.
            preview.liveBadgeVisibility = campaign.campaignStatus ?: IxmeRioPlayerCampaignStatus.READY
            data.onCampaignListener?.invoke(campaign)
        }
    }
}
