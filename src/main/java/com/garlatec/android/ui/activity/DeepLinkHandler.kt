/*
 * Turns deep-link routing into a suspend function of a coroutine scope: invoking it reads the uri
 * from linkParams and routes it, with linkData, through the activity.
 */
package com.garlatec.android.ui.activity

import deeplink.Navigator
import kotlinx.coroutines.CoroutineScope

internal class DeepLinkHandler(
    private val activity: DeepLinkActivity,
    private val linkData: Navigator,
    private val linkParams: Navigator,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uri = linkParams.uri
        activity.route(linkData, uri)
    }
}
