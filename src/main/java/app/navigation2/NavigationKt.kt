package app.navigation2

import app.intent.action.IntentAction
import app.intent.action.PageRoute
import app.json.JsonUtils
import app.navigation.NavigationRequest
import app.webview.bridge.ScreenResultHandler

/**
 * Entries holding a Map are replaced by that map's entries and lose their outer key. For example
 * {"a": {"b": 1}, "c": 2} becomes {"b": 1, "c": 2}. On a key clash the later entry wins.
 */
public fun flattenMap(map: Map<String, Any?>): Map<String, Any?> {
    return map.flatMap {
        val inner = it.value as? Map<String, Any>
        inner?.toList() ?: listOf(it.key to it.value)
    }.toMap()
}

/**
 * The market sno is sent twice, in extras and as the params string.
 */
public fun NavigationRequest.Companion.marketHomeRoute(
    sno: Long,
    order: String?
): NavigationRequest =
    screenRoute(
        screen = PageRoute.MarketHome,
        extras = mapOf(
            "market_sno" to sno,
            "order" to order
        ),
        params = sno.toString()
    )

public fun NavigationRequest.Companion.screenRoute(
    screen: PageRoute,
    requestCode: Int? = null,
    extras: Map<String, Any?>,
    params: String? = null,
    handler: ScreenResultHandler? = null
): NavigationRequest =
    NavigationRequest(
        action = IntentAction.React,
        requestCode = requestCode,
        payload = mapOf(
            "component" to "App",
            "UNMANAGED" to buildMap<String, Any> {
                // Each UNMANAGED value is wrapped in a one-element list, and params is left out
                // when null.
                put("screen", listOf(screen.name))
                put("extras", listOf(JsonUtils.toJson2(extras)))
                params?.let { put("params", listOf(it)) }
            }
        ),
        handler = handler
    )
