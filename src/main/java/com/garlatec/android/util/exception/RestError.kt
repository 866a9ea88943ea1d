package com.garlatec.android.util.exception

/**
 * Code may be absent, but a message is always required. The server's type tells how the error is
 * shown (an alert screen or a toast); title and shouldUpdate go to the alert screen.
 */
data class RestError(
    val code: String?,
    val message: String,
    val title: String? = null,
    val type: TYPE? = null,
    val shouldUpdate: Boolean = false,
) {
    enum class TYPE {
        ALERT,
        TOAST,
    }
}
