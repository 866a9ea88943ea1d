/*
 * Returns the color scheme by invoking a new ColorHexProvider built on the holder on every call.
 */
package co.vellezo.offerwall.base.ui

internal class ViewModelAccessor(private val holder: WebBaseActivity) : () -> PrimaryColorScheme {
    override fun invoke(): PrimaryColorScheme = ColorHexProvider(holder)()
}
