/*
 * Formats a time value into a string by delegating to the list fragment's view model.
 */
package co.vellezo.offerwall.base.ui


internal class CalculatorTimeLambda(private val provider: BaseListFragment<*, *>) : (Long) -> String {
    override fun invoke(time: Long): String {
        return provider.getViewModel().calculatorTime(time)
    }
}
