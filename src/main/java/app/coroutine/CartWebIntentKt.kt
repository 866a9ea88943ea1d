/*
 * Builds navigation requests for the web screen; the cart variant passes a relative path to
 * webIntent, e.g. from "home" gives "cart?from=home".
 */
package app.coroutine

import app.navigation.NavigationRequest

/**
 * 장바구니 열기
 */
fun NavigationRequest.DeeplinkFactory.cartWebIntent(from: String): NavigationRequest {
    return webIntent(url = "cart?from=$from")
}

/**
 * 웹 화면 열기
 */
fun NavigationRequest.DeeplinkFactory.webIntent(
    url: String,
    titleBar: Boolean = false,
    useAllowList: Boolean = false,
): NavigationRequest {
    val extras = buildMap<String, Any> {
        put("url", url)
        put("title_bar", titleBar)
        // The key is added only when true, so its absence means no allow list.
        if (useAllowList) {
            put("use_allow_list", true)
        }
    }
    return NavigationRequest("com.meltatec.intent.action.WEB", extras = extras)
}
