/*
 * Wraps a no-argument action so that calling this object runs it.
 */
package co.vellezo.offerwall.base.ui

internal class UnitInvokeAdapter(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
