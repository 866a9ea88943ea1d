/*
 * Mutable holder for visibility, enabled, scale-bound, orientation and fullscreen values.
 */
package app.fenvofen

class WebViewState(
    var isVisible: Boolean = false,
    var isEnabled: Boolean = false,
    var minScale: Float? = null,
    var maxScale: Float? = null,
    var orientation: Int = 0,
    var isFullscreen: Boolean = false
)
