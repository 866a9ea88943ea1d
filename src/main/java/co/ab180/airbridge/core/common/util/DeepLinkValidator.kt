/*
 * Accepts every deep link except one whose scheme is the app's package name and whose host is the
 * Expo development client host.
 */
package co.ab180.airbridge.core.common.util

import android.content.Context
import co.ab180.airbridge.core.common.extension.toUri

object DeepLinkValidator {

    @Suppress("SpellCheckingInspection")
    private const val expoDevClientHost = "expo-development-client"

    fun isValid(context: Context, deeplink: String): Boolean {
        val uri = deeplink.toUri()
        return !(uri.scheme == context.packageName && uri.host == expoDevClientHost)
    }

}
