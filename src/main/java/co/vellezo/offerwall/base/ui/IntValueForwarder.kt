/*
 * Forwards every int it receives to the owning adapter's notifyAdClick.
 */
package co.vellezo.offerwall.base.ui

internal class IntValueForwarder(
    private val owner: AdListAdapter,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        owner.notifyAdClick(value)
    }
}
