/*
 * Passes every failure given to this callback to ErrorLogger.error.
 */
package app.injection

import logging.ErrorLogger
import co.ab180.airbridge.common.OnFailure

class DeepLinkFailureCallback : OnFailure {
    override fun invoke(throwable: Throwable) {
        ErrorLogger.error(throwable)
    }
}
