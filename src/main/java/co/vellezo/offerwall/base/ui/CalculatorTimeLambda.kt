package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel

internal class CalculatorTimeLambda(private val provider: BaseListFragment) : (Long) -> Any? {
    override fun invoke(time: Long): Any? {
        // The cast throws ClassCastException if the view model is another type.
        return (provider.getViewModel() as AOBaseListViewModel).calculatorTime(time)
    }
}
