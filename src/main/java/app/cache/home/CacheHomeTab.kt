/*
 * Holds one home tab's cached settings as immutable values, with a nested render description for
 * colors, overlay image and text, ad flag and top bar. Colors stay strings and are parsed nowhere
 * here.
 */
package app.cache.home

import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.HomeTabImageType
import com.meltatec.feature.ably.domain.entity.config.HomeTabType
import com.meltatec.feature.ably.domain.entity.config.OverlayAnimationType

/**
 * Not a data class, so two tabs with equal fields still compare unequal.
 */
class CacheHomeTab(
    val id: String,
    val name: String,
    val type: HomeTabType,
    val defaultQuery: Map<String, Any?>?,
    val screenName: String,
    val render: CacheRender,
    val defaultSelected: Boolean,
) {
    /**
     * Data class, so renders compare field by field, except that nested ImageSource values compare
     * by reference because ImageSource is a plain class.
     */
    data class CacheRender(
        val textColor: String,
        val selectedTextColor: String,
        val overlayImage: OverlayImage?,
        val isAd: Boolean,
        val overlayText: HomeTab.OverlayText?,
        val topBar: TopBar?,
    ) {
        data class TopBar(
            val backgroundColor: String,
            val tintColor: String,
        )

        data class OverlayImage(
            val width: Int,
            val height: Int,
            val selectedSource: ImageSource?,
            val unselectedSource: ImageSource?,
        ) {
            class ImageSource(
                val url: String,
                val type: HomeTabImageType?,
                val animation: OverlayAnimationType?,
                val scale: Double?,
                val opacity: Double?,
                val rotation: Float?,
            )
        }
    }
}
