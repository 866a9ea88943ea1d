/*
 * Rx error consumer that logs each throwable's localized message, skipping any whose message is
 * null.
 */
package com.garlatec.android.ui.activity

import logging.ErrorLogger
import io.reactivex.functions.Consumer

internal object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.localizedMessage?.also {
            ErrorLogger.e(it)
        }
    }
}
