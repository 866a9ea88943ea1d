package com.garlatec.android.util.provider

import androidx.annotation.StringRes
import app.activity.ToastPresenter
import logging.ErrorLogger

/**
 * The data-binding screens' toasts, shown through the app's [ToastPresenter].
 */
class ToastProvider(private val toastPresenter: ToastPresenter) {

    /** Logs [throwable] and shows [messageRes], the message for what failed. */
    fun errorToast(throwable: Throwable, @StringRes messageRes: Int) {
        ErrorLogger.logException(throwable)
        toastPresenter.showToast(messageRes)
    }

    /** The same as [errorToast]. */
    fun showError(throwable: Throwable, @StringRes messageRes: Int) = errorToast(throwable, messageRes)

    fun show(@StringRes messageRes: Int) {
        toastPresenter.showToast(messageRes)
    }

    fun show(message: String) {
        toastPresenter.showToast(message = message)
    }

    /** Shows [message], or [fallback] when there is none. */
    fun show(message: String?, @StringRes fallback: Int) {
        if (message != null) show(message) else show(fallback)
    }
}
