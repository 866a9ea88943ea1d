/*
 * Converts a throwable into the error sent over the bridge. A VellezoException keeps its message
 * and code; any other throwable keeps only its message, or a fixed fallback text when the message
 * is null.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.VellezoException
import co.vellezo.offerwall.web.data.AOBridgeError

internal object ThrowableToBridgeError : (Throwable) -> AOBridgeError {
    override fun invoke(throwable: Throwable): AOBridgeError = when (throwable) {
        is VellezoException -> AOBridgeError(
            throwable.message,
            throwable.code,
        )

        else -> AOBridgeError(
            throwable.message
                ?: "일시적인 오류가 발생했습니다.\n잠시 후 다시 시도해주세요."
        )
    }
}
