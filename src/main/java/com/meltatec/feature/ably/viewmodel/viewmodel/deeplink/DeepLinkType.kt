package com.meltatec.feature.ably.viewmodel.viewmodel.deeplink

import android.net.Uri
import app.linking.IntentSpec

/**
 * The app's deep links. Each entry holds its link pattern (scheme "ably", a host and path segments,
 * where a segment "{name:type}" takes a value) and the screen intent it opens (null: the link is
 * handled by DeepLinkActivity itself). DeepLinkRouter takes the first entry whose pattern matches,
 * so entry order decides ties.
 */
enum class DeepLinkType(
    patternText: String,
    val intentSpec: IntentSpec? = null,
) {
    // Links that run an action (path = the action, e.g. coupon redeem), handled in DeepLinkActivity.
    ACTION("ably://action"),

    // Links whose page is resolved by the server before being handled as an action link.
    BUILDER("ably://builder"),

    COUPON_REDEEM("ably://action/coupon_redeem"),

    // A tab of the home screen (tab_id: the tab's id), on the main screen.
    HOME_TAB("ably://home/{tab_id:string}", IntentSpec("com.meltatec.intent.action.MAIN")),

    GOODS("ably://goods/{goods_sno:long}", IntentSpec("com.meltatec.intent.action.GOODS")),

    // Query: url, title_bar.
    WEBVIEW("ably://webview", IntentSpec("com.meltatec.intent.action.WEB")),

    // Query: query.
    SEARCH("ably://search", IntentSpec("com.meltatec.intent.action.SEARCH")),

    // Query: screen_name.
    SCREENS("ably://screens", IntentSpec("com.meltatec.intent.action.SCREEN")),

    MARKET("ably://market/{market_sno:long}", IntentSpec("com.meltatec.intent.action.MARKET")),
    ;

    val pattern: Pattern = Pattern(patternText)

    /** The link this entry stands for (its pattern as a Uri). */
    val route: Uri
        get() = pattern.uri.value

    /** The link that a handled uri is compared with (same as route). */
    val target: Uri
        get() = pattern.uri.value

    /**
     * The link's values, by name: its query parameters, and the values of the uri's path segments
     * that stand where the pattern has "{name:type}" segments; null when the uri does not have the
     * pattern's segment count.
     */
    fun resolve(uri: Uri): Map<String, Any>? {
        val references = pattern.uri.value.pathSegments
        val segments = uri.pathSegments
        if (references.size != segments.size) return null
        val values = mutableMapOf<String, Any>()
        uri.queryParameterNames.forEach { name ->
            uri.getQueryParameter(name)?.let { values[name] = it }
        }
        references.forEachIndexed { index, reference ->
            val match = PLACEHOLDER.matchEntire(reference) ?: return@forEachIndexed
            val (name, type) = match.destructured
            val segment = segments[index]
            values[name] = when (type.lowercase()) {
                "int" -> segment.toIntOrNull() ?: segment
                "long" -> segment.toLongOrNull() ?: segment
                else -> segment
            }
        }
        return values
    }

    /** The link's values (resolve), empty when the uri does not fit the pattern. */
    fun parse(uri: Uri): Map<String, Any?> = resolve(uri).orEmpty()

    class Pattern(val text: String) {
        val uri: Lazy<Uri> = lazy { Uri.parse(text) }
    }

    private companion object {
        val PLACEHOLDER = Regex("\\{([^{}:]+):([^{}:]+)\\}")
    }
}
