/*
 * Wraps a no-argument function and forwards each invoke call to it.
 */
package co.vellezo.offerwall.base.ui

internal class UnitFunctionWrapper(private val function: () -> Unit) : () -> Unit {
    override fun invoke() = function()
}
