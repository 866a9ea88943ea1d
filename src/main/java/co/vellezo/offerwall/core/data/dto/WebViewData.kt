/*
 * Web view settings, serializable, that default to disabled with no URL when the input omits those
 * fields.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOConfigWebView
import kotlinx.serialization.Serializable

@Serializable
internal data class WebViewData(
    val enabled: Boolean = false,
    val url: String? = null,
) {
    /**
     * Copies both fields unchanged into the entity.
     */
    fun toEntity(): AOConfigWebView {
        return AOConfigWebView(
            enabled = this.enabled,
            url = this.url,
        )
    }
}
