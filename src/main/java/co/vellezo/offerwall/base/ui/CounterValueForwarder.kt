/*
 * Passes each int it receives on to the owning adapter's notifyAdClick.
 */
package co.vellezo.offerwall.base.ui

internal class CounterValueForwarder(
    private val owner: AdListAdapter,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        owner.notifyAdClick(value)
    }
}
