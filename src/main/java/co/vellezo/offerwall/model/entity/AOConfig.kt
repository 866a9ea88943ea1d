package co.vellezo.offerwall.model.entity

/**
 * Defines a entity class that contains the offerwall screen setting information.
 *
 * @constructor Creates a AOConfig entity.
 *
 * @property configWebView defines the web view configuration information for the offer wall.
 */
data class AOConfig(
    val configWebView: AOConfigWebView
)
