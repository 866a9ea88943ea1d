package state

import kotlinx.serialization.Serializable

/**
 * The state a home-screen widget keeps between its updates, with the error that its common
 * content shows instead of the widget's own (nothing loaded yet, or the network failed).
 */
interface WidgetStateHolder {
    fun getCommonError(): CommonError?

    fun withCommonError(commonError: CommonError?): WidgetStateHolder

    @Serializable
    enum class CommonError {
        NoData,
        NetworkError,
    }
}
