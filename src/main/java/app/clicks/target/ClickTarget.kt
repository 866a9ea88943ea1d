package app.clicks.target

import android.view.View

/**
 * The view found under a tap, described for click tracking: its class, resource name, tag, the
 * text of a button, the kind of UI it comes from ("android_view") and its ancestors' class names.
 */
data class ClickTarget(
    val view: View?,
    val viewClassName: String?,
    val viewResourceId: String?,
    val viewTag: String?,
    val viewText: String?,
    val viewType: String,
    val hierarchyClassName: String?,
)
