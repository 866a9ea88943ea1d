/*
 * Returns a new PrefsAccessor on every call.
 */
package co.vellezo.offerwall.core

internal class PrefsAccessorFactory : () -> PrefsAccessor {
    override fun invoke(): PrefsAccessor = PrefsAccessor()

    companion object { val instance = PrefsAccessorFactory() }
}
