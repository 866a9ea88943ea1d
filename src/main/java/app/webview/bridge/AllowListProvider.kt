/*
 * Returns the configured allow-on-webview domain list from the app-wide config provider. The value
 * may be null.
 */
package app.webview.bridge

import com.garlatec.android.AblyApplication
import config.ConfigKey

class AllowListProvider : () -> String? {
    override fun invoke() =
        AblyApplication.instance.configProvider.getConfig(ConfigKey.ALLOW_ON_WEBVIEW_DOMAIN_LIST)
}
