/*
 * Logs a URISyntaxException's message through the owning block's logger.
 */
package app.fenvofen

import java.net.URISyntaxException

class UriErrorHandler(val owner: BannerLayoutBlock) : (URISyntaxException) -> Unit {

    override fun invoke(e: URISyntaxException) {
        owner.logger.logMessage(e.message)
    }
}
