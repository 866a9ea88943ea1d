/*
 * Works out the bottom margin for the chat list when the chat input keyboard opens, and passes
 * typed chat messages to the player activity's view model. The keyboard callback first measures
 * the full screen height. It then picks a pixel correction from the orientation, the SDK level and
 * the soft navigation, status bar and notch heights. Finally it divides by density and hands the
 * whole-number result to the view model.
 */
package cloud.ixmerio.sdk

import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import cloud.ixmerio.sdk.common.chat.IxmeRioChatInputDialog
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.getNotchHeight
import cloud.ixmerio.sdk.common.extension.getSoftNavigationHeight
import cloud.ixmerio.sdk.common.extension.getStatusBarHeight

internal class ChatInputDialogListener(private val activity: IxmeRioPlayerActivity): IxmeRioChatInputDialog.Listener {
    /**
     * Each message the dialog reports is forwarded unchanged to the view model's chat sender.
     */
    override val messageCallback: (String) -> Unit = { message ->
        activity.viewModel.sendChatMessage(message)
    }

    override fun onShowKeyboard(screenHeight: Int, bottom: Int) {
        val displayMetricsHeight = activity.resources.displayMetrics.heightPixels
        val density = activity.resources.displayMetrics.density

        // On R and later the height is the bottom of the current window bounds; earlier versions
        // read the display's real metrics. Both can differ from heightPixels, and that difference
        // is used below.
        val realScreenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            windowMetrics.bounds.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
        debugIxmeRioLog(
            "realScreenHeight=$realScreenHeight,displayMetricsHeight=$displayMetricsHeight, screenHeight=$screenHeight, (displayMetricsHeight-screenHeight)=${(displayMetricsHeight - screenHeight)}, bottom=$bottom, soft=${activity.getSoftNavigationHeight()}, status=${activity.getStatusBarHeight()}, notch=${activity.getNotchHeight()}"
        )

        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The soft navigation bar is treated as present only when the real height exceeds the
            // reported height by exactly its height. Otherwise the real height minus bottom loses
            // the status bar height.
            val correctScreenHeight = if(realScreenHeight - displayMetricsHeight == activity.getSoftNavigationHeight()){ // on soft navigation
                if(activity.getNotchHeight() > 0){
                    (realScreenHeight - bottom).toFloat()
                }else{
                    // Whether the status bar height is added back depends on whether it is larger
                    // than the navigation bar height.
                    if (activity.getSoftNavigationHeight() < activity.getStatusBarHeight()){
                        (screenHeight - bottom).toFloat()
                    }else{
                        (screenHeight - bottom + activity.getStatusBarHeight()).toFloat()
                    }

                }
            }else{
                (realScreenHeight - bottom - activity.getStatusBarHeight()).toFloat()
            }
            // Converts pixels to density units, for example 600 px at density 2.0 gives 300. toInt
            // then truncates any fraction.
            val marginBottom = correctScreenHeight / density
            activity.viewModel.setChatListMarginBottom(marginBottom.toInt())
        } else {
            debugIxmeRioLog(
                    "Android OS:" + Build.VERSION.RELEASE + ", SDK_INT:" + Build.VERSION.SDK_INT
            )

            // On Q and below, with soft navigation the code subtracts the navigation height minus
            // the status height. For example screenHeight 2000, bottom 1200, soft 120 and status
            // 80 give 800 - 40 = 760.
            val correctScreenHeight = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                IxmeRio.logInternal(
                    "IxmeRioLogType.APP",
                    "realScreenHeight=$realScreenHeight,displayMetricsHeight=$displayMetricsHeight, screenHeight=$screenHeight, bottom=$bottom, soft=${activity.getSoftNavigationHeight()}, status=${activity.getStatusBarHeight()}, notch=${activity.getNotchHeight()}"
                )

                if(activity.getSoftNavigationHeight() > 0){// on soft navigation
                    (screenHeight - bottom) - (activity.getSoftNavigationHeight() - activity.getStatusBarHeight())
                }else{
                    (screenHeight - bottom) - activity.getStatusBarHeight()
                }
            } else {
                // Above Q, a notch skips the status bar subtraction.
                if(activity.getNotchHeight() > 0){
                    (screenHeight - bottom)
                }else{
                    (screenHeight - bottom) - activity.getStatusBarHeight()
                }

            }
            val marginBottom = correctScreenHeight / density
            // additionalSystemBarCorrection is added after the division, so density does not scale
            // it.
            activity.viewModel.setChatListMarginBottom(marginBottom.toInt() + activity.additionalSystemBarCorrection)
        }

    }}
