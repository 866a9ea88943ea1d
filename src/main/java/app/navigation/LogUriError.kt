/*
 * Reports a URI parse failure to Timber as an error.
 */
package app.navigation

import java.net.URISyntaxException

class LogUriError : (URISyntaxException) -> Unit {
    override fun invoke(e: URISyntaxException) = timber.log.Timber.e(e)
}
