/*
 * Builds navigation requests that open React screens. marketHomeRoute puts the market sno into
 * both the extras and the params string and hands off to the DeeplinkFactory screenRoute, which
 * wraps everything in one React-action request. flattenMap lifts nested map entries one level up.
 */
package app.navigation2

import app.intent.action.IntentAction
import app.intent.action.PageRoute
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.json.JsonUtils
import app.navigation.NavigationRequest

/**
 * Each entry whose value is a map is replaced by that map's pairs, and other entries stay as they
 * are: {"a" to {"x" to 1}, "b" to 2} gives {"x" to 1, "b" to 2}. An empty inner map drops its
 * entry, and on a key clash toMap keeps the later pair.
 */
public fun Map<String, Any?>.flattenMap(): Map<String, Any?> {
    return flatMap {
        val inner = it.value as? Map<String, Any>
        inner?.toList() ?: listOf(it.key to it.value)
    }.toMap()
}

public fun NavigationRequest.DeeplinkFactory.marketHomeRoute(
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

/**
 * Each value under UNMANAGED is a one-element list. The caller's extras go through
 * JsonUtils.toJson2, and the params key is left out when params is null.
 */
public fun NavigationRequest.DeeplinkFactory.screenRoute(
    screen: PageRoute,
    extras: Map<String, Any?>,
    params: String? = null,
    handler: ActivityResultCallback<ActivityResult>? = null
): NavigationRequest =
    NavigationRequest(
        action = IntentAction.React,
        extras = mapOf(
            "component" to "App",
            "UNMANAGED" to buildMap<String, Any> {
                put("screen", listOf(screen.name))
                put("extras", listOf(JsonUtils.toJson2(extras)))
                params?.let { put("params", listOf(it)) }
            }
        ),
        callback = handler
    )

/**
 * A React Native screen opened from a link: [params] become the screen's extras, and the id (or the
 * market sno) its params string.
 */
public fun screenRoute(
    page: PageRoute,
    id: String? = null,
    marketSno: String? = null,
    params: Map<String, Any?>,
): NavigationRequest =
    NavigationRequest.screenRoute(screen = page, extras = params, params = id ?: marketSno)
