package cloud.ixmerio.sdk.common

import androidx.annotation.Keep

/**
 * Exception class representing IxmeRio-specific errors.
 * Includes an error code and optional cause.
 * ShopLive에서 발생하는 오류를 나타내는 예외 클래스입니다.
 * 오류 코드와 원인 예외를 포함할 수 있습니다.
 *
 * @property code The IxmeRio-defined error code. See [IxmeRioCommonErrorCode].
 *                ShopLive에서 정의한 오류 코드입니다. [IxmeRioCommonErrorCode]를 참고하세요.
 */
@Keep
class IxmeRioCommonError(@IxmeRioCommonErrorCode val code : Int, override val message: String?, override val cause: Throwable? = null) : Exception(message) {
    /**
     * Builds the error from predefined IxmeRioCommonErrorData by copying its code and message.
     * The cause stays optional.
     */
    internal constructor(data : IxmeRioCommonErrorData, cause: Throwable? = null) : this(data.code, data.message, cause)
}
