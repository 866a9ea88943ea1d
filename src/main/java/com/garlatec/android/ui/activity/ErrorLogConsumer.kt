package com.garlatec.android.ui.activity

import com.garlatec.android.util.Logger
import io.reactivex.functions.Consumer

internal object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Errors without a localized message are dropped unlogged.
        e.localizedMessage?.also {
            Logger.e(it)
        }
    }
}
