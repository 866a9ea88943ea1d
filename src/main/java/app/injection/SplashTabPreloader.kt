/*
 * Preloads tab icons during splash: tab configs from resetSettings() are reduced to their selected
 * and unselected overlay image URLs, and each URL is loaded concurrently through the activity's
 * image loader.
 */
package app.injection

import config.ConfigHolder
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.allowHardware
import com.garlatec.android.ui.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SplashTabPreloader(private val activity: SplashActivity) {

    /**
     * A null config list gives an empty result; results follow URL order, with the selected icon
     * before the unselected one for each tab.
     */
    suspend fun CoroutineScope.preload(): List<ImageResult> {
        return activity.pushRegistrar.resetSettings().orEmpty().let { tabConfigs ->
            val tabUrls = ArrayList<String>()
            // Tabs with no overlay image, or with null source URLs, add nothing.
            tabConfigs.map { config ->
                val selectedIconUrl = config.render.overlayImage?.selectedSource?.url
                val unselectedIconsUrl = config.render.overlayImage?.unselectedSource?.url
                listOfNotNull(selectedIconUrl, unselectedIconsUrl)
            }.map {
                tabUrls.addAll(it)
            }
            tabUrls.map {
                // Each load is a child of the receiver scope, so cancelling that scope cancels any
                // pending loads.
                async {
                    activity.imageLoader.execute(
                        ImageRequest.Builder(activity.applicationContext)
                            .data(it)
                            .allowHardware(
                                ConfigHolder.instance?.getFeatureString("android-network-image-software") != "true",
                            )
                            .build()
                    )
                }
            }.awaitAll()
        }
    }
}
