/*
 * Returns the configured block-on-webview domain list from the app-wide config provider. The value
 * may be null.
 */
package app.webview.bridge

import com.garlatec.android.AblyApplication
import config.ConfigKey

class BlockListProvider : () -> String? {
    override fun invoke() =
        AblyApplication.instance.configProvider.getConfig(ConfigKey.BLOCK_ON_WEBVIEW_DOMAIN_LIST)
}
