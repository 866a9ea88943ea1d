/*
 * Wraps the fragment's refresh call as a no-argument callback.
 */
package app.home.ui

class ScreenRefreshReference(
    @JvmField val receiver: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        receiver.refresh()
    }
}
