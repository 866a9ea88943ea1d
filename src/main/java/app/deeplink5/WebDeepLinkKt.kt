/*
 * Builds a WEB-action intent spec whose only extra is the url.
 */
package app.deeplink5

import app.linking.IntentSpec

fun createWebDeepLink(url: String): IntentSpec =
    IntentSpec(
        action = "com.meltatec.intent.action.WEB",
        extras = mapOf("url" to url),
    )
