/*
 * Decides whether a splash popup is ready to show: a popup with a webview URL is ready at once,
 * and otherwise readiness means its image loaded successfully.
 */
package app.injection

import config.ConfigHolder
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import com.meltatec.feature.popup.entity.Popup
import com.garlatec.android.ui.activity.SplashActivity

class SplashPopupHandler(private val activity: SplashActivity) {
    suspend fun handle(popup: Popup): Boolean {
        activity.logger.state.value = popup.webviewUrl
        if (popup.webviewUrl != null) return true
        // Hardware bitmaps are turned off only when the feature string is exactly "true"; with no
        // ConfigHolder instance they stay allowed.
        return activity.imageLoader.execute(
            ImageRequest.Builder(activity.applicationContext)
                .data(popup.imageUrl)
                .allowHardware(
                    ConfigHolder.instance?.getFeatureString("android-network-image-software") != "true",
                )
                .build(),
        ) is SuccessResult
    }
}
