package co.vellezo.offerwall.model.entity

/**
 * Defines a entity class that contains the WebView setting information of the offer wall.
 *
 * @constructor Creates a AOConfigWebView entity.
 *
 * @property enabled indicates whether the WebView is enabled.
 * @property url defines the url string to be opened by the WebView.
 */
data class AOConfigWebView(
    val enabled: Boolean,
    val url: String?
)
